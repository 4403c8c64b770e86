/*
 * Parses a saved favorite with its id, text and point of interest. All three keys are required,
 * and a missing one or a null input yields null.
 */
package com.fenraro.myseaapp.persistence.rest.lastActivities;

import android.content.Context;

import com.fenraro.myseaapp.persistence.rest.PoiRest;

import org.json.JSONObject;

public class Favorite {

	private String uuid;
	
	private String content;
	
	private PoiRest poi;
	
	public Favorite readData(Context context, JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		
		try {
			uuid = jsonObject.getString("uuid");
			content = jsonObject.getString("content");
			// The Context is needed only to pass on to the point-of-interest reader.
			poi = new PoiRest().readJSON(context, jsonObject.getJSONObject("poi"));
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		return this;
	}

	public String getUuid() {
		return uuid;
	}

	public String getContent() {
		return content;
	}

	public PoiRest getPoi() {
		return poi;
	}
	
	
}
