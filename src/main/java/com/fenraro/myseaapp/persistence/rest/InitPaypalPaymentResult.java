/*
 * Parses the response to starting a PayPal payment. On status 1 it keeps the optional PayPal id
 * and the redirect link. On any other status it stores the error text and code in the base class,
 * and any exception returns null.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class InitPaypalPaymentResult extends ErrorResult implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String paypalId;
	private String redirectLink;
	
	public InitPaypalPaymentResult readResult(String jsonString){
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject postAdResult = jsonObject.getJSONObject(RESULT);
			int status = jsonObject.getInt(STATUS);
			
			if (status ==1){
				if(postAdResult.has("paypalId")){
					paypalId = postAdResult.getString("paypalId");
				}
				// The redirect link is required: if it is missing, getString throws and the result
				// is null, while a missing paypalId only leaves that field null.
				redirectLink = postAdResult.getString("redirectLink");
			}
			else{
				setError(postAdResult.getString(ERROR));
				setErrorCode(postAdResult.getInt(ERROR_CODE));
			}		 
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;	
	}

	public String getPaypalId() {
		return paypalId;
	}

	public String getRedirectLink() {
		return redirectLink;
	}
	
	
}
