/*
 * Wraps the favorite list an activity came from. It returns null for a null input or a parse
 * failure.
 */
package com.fenraro.myseaapp.persistence.rest.lastActivities;

import com.fenraro.myseaapp.persistence.rest.FavoriteList;

import org.json.JSONObject;

public class LogSource {

	private FavoriteList favoriteList;
	
	public LogSource readData(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		
		try {
			// Only presence is checked, so a key holding JSON null throws and the whole source
			// becomes null.
			if (jsonObject.has("favoriteList")) {
				favoriteList = new FavoriteList().readData(jsonObject.getJSONObject("favoriteList"));
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		return this;
	}

	public FavoriteList getFavoriteList() {
		return favoriteList;
	}
	
	
}
