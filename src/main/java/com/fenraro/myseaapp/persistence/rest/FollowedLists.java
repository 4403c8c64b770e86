/*
 * Parses a REST response that carries a user and the lists that user follows, and fills this
 * object with them. The envelope's status decides the path: status 1 fills the payload fields, and
 * any other status copies the error text and code into the base class. Any exception is printed
 * and makes the method return null, so callers must check for null before using the getters.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowedLists extends ErrorResult implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private User user;
	private List<FavoriteList> followedLists = new ArrayList<FavoriteList>();
	
	public FollowedLists parseJsonObject(String jsonString){
		
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject result = jsonObject.getJSONObject(RESULT);
			int status = jsonObject.getInt(STATUS);
			
			if(status ==1){
				if(result.has("user")){
					user = new User().readData(result.getJSONObject("user"));
				}

				if(!result.isNull("followLists")){
					JSONArray followListArray = result.getJSONArray("followLists");
					
					// The loop ends at the array's end or at the first null entry, because
					// JSONArray.isNull is true for an index past the last element.
					for(int i=0; !followListArray.isNull(i); i++){
						JSONObject favoritelistJSON = followListArray.getJSONObject(i);
						FavoriteList fav = new FavoriteList().readData(favoritelistJSON);
						followedLists.add(fav);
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

	public User getUser() {
		return user;
	}

	public List<FavoriteList> getFollowedLists() {
		return followedLists;
	}
	
	
}
