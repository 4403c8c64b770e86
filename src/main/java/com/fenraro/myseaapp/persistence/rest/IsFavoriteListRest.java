/*
 * Parses a response that lists favorite lists into FavoriteList objects, which can also be indexed
 * by list UUID. On status 1 the favoriteLists array is read. On any other status the error text
 * and code go into the base class, and an exception makes the parse return null.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IsFavoriteListRest extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<FavoriteList> favoriteLists = new ArrayList<FavoriteList>();
	
	public IsFavoriteListRest parseJsonObject(String jsonString){
			
			try{
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONObject result = jsonObject.getJSONObject(RESULT);
				int status = jsonObject.getInt(STATUS);
				
				if(status ==1){
					
					if(!result.isNull("favoriteLists")){
						JSONArray resultArray = result.getJSONArray("favoriteLists");
						
						// The loop ends at the array's end or at the first null element, since
						// isNull is true past the last index.
						for(int i=0; !resultArray.isNull(i); i++){
							JSONObject listJSON = resultArray.getJSONObject(i);
							FavoriteList fav = new FavoriteList().readData(listJSON);
							favoriteLists.add(fav);
						}
					}
				}
				else{
					setError(result.getString(ERROR));
					setErrorCode(result.getInt(ERROR_CODE));
				}
				
			}
			catch(Exception e){
				e.printStackTrace();
				return null;
			}
			return this;
		}

	public List<FavoriteList> getFavoriteLists() {
		return favoriteLists;
	}
	
	/**
	 * Builds a new map on each call, keyed by getUuidList(). When two lists share a UUID, the
	 * later one in the list replaces the earlier.
	 */
	public Map<String, FavoriteList> getFavoriteListsAsMap(){
		Map<String, FavoriteList> favoriteListsMap = new HashMap<String, FavoriteList>();
		for(FavoriteList fav : this.favoriteLists){
			favoriteListsMap.put(fav.getUuidList(), fav);			
		}
		return favoriteListsMap;
	}
}
