/*
 * Parses the detail response for one favorite list: the user who owns it, the list itself, its
 * favorite entries read with an Android context, and an optional advertisement. A status other
 * than 1 fills the base-class error fields, and any exception returns null. getListCreatedByText
 * then joins a localized "by" word with the user's shown text.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.lastActivities.Favorite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListRest extends ErrorResult implements Serializable{

	private static final long serialVersionUID = 1L;

	private User user;
	private FavoriteList list;
	private List<Favorite> favorites = new ArrayList<Favorite>();
	private Advertisement advertisement;
	
	public ListRest parseJsonObject(Context context, String jsonString){
		
		try{
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject result = jsonObject.getJSONObject(RESULT);
			int status = jsonObject.getInt(STATUS);
			
			if(status ==1){
				// Only the key's presence is tested here, so a user value of JSON null makes
				// getJSONObject throw and sends the parse to the catch.
				if(result.has("user")){
					user = new User().readData(result.getJSONObject("user"));
				}
				
				if(!result.isNull("favoriteList")){
					list = new FavoriteList().readData(result.getJSONObject("favoriteList"));
				}
				if(!result.isNull("favorites")){
					JSONArray favoriteArray = result.getJSONArray("favorites");
					
					// The loop stops at the end of the array or at the first null entry.
					for(int i=0; !favoriteArray.isNull(i); i++){
						JSONObject favoriteJSON = favoriteArray.getJSONObject(i);
						Favorite fav = new Favorite().readData(context, favoriteJSON);
						favorites.add(fav);
					}
				}
				
				if (result.has("advertisement") && !result.isNull("advertisement")){
					advertisement = new Advertisement().readJSONObject(result.getJSONObject("advertisement"));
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

	public FavoriteList getList() {
		return list;
	}

	public List<Favorite> getFavorites() {
		return favorites;
	}

	public Advertisement getAdvertisement() {
		return advertisement;
	}
	
	/**
	 * Needs a parsed user: getUser() is null when the response had no user key, and this call then
	 * throws.
	 */
	public String getListCreatedByText(Context context){
		return new StringBuilder(context.getString(R.string.by_word)).append(" ").append(getUser().getUserShownText()).toString();
		
	}
	
}
