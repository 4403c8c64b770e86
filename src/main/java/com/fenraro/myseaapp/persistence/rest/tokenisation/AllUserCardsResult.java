/*
 * Parses the server reply listing the user's saved cards into CardDataRest objects, or into the
 * inherited error fields when the status is not 1; it returns null when the JSON is malformed.
 */
package com.fenraro.myseaapp.persistence.rest.tokenisation;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllUserCardsResult extends ErrorResult implements Serializable {
	
	private List<CardDataRest> cardDataList;

	private static final long serialVersionUID = 6492173301050325781L;

	public AllUserCardsResult readFromString(String scData){
		try{							
			JSONObject json = new JSONObject(scData);
			int status = json.getInt(ErrorResult.STATUS);
			
			if(status == 1){
				JSONObject cardList = json.getJSONObject(ErrorResult.RESULT);
				// The list is created for every successful reply, so a reply without cardDataList
				// yields an empty list and the field stays null only on the error path; an entry
				// readCardData cannot parse is added as null.
				cardDataList = new ArrayList<CardDataRest>();
				if(cardList.has("cardDataList")) {
					JSONArray jsonCardDataList = cardList.getJSONArray("cardDataList");
					for(int i=0; i<jsonCardDataList.length(); i++) {
						cardDataList.add(new CardDataRest().readCardData(jsonCardDataList.getJSONObject(i)));
					}
				}
			}else{
				JSONObject error = json.getJSONObject(ErrorResult.RESULT);
				setError(error.getString(ErrorResult.ERROR));
			    setErrorCode(error.getInt(ErrorResult.ERROR_CODE));
			}
			
			return this;
		}catch(Exception ew){
			ew.printStackTrace();
			return null;
		}	
	}
	
	public List<CardDataRest> getCardDataList() {
		return cardDataList;
	}
}
