/*
 * Holds one bookable park: its booking id, a default name, English, German and Italian names, a
 * picture and per-language URL suffixes. parseJsonObject requires every key, and if any is missing
 * it logs the raw object and returns null.
 */
package com.fenraro.myseaapp.persistence.rest.parks;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class AvailableParkRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String parkBookingId;

	private String name;
	
	private String nameEN;
	
	private String nameDE;
	
	private String nameIT;

	private String picture;
	
	private String urlSuffixEN;
	
	private String urlSuffixDE;
	
	private String urlSuffixIT;

	public AvailableParkRest parseJsonObject(JSONObject jsonObject) {
		try {
			parkBookingId = jsonObject.getString("parkBookingId");
			name = jsonObject.getString("name");
			nameEN = jsonObject.getString("nameEN");
			nameDE = jsonObject.getString("nameDE");
			nameIT = jsonObject.getString("nameIT");
			picture = jsonObject.getString("picture");
			// The JSON keys are spelled urlSufixEN, urlSufixDE and urlSufixIT, so they must stay
			// as the server sends them even though the field names differ.
			urlSuffixEN = jsonObject.getString("urlSufixEN");
			urlSuffixDE = jsonObject.getString("urlSufixDE");
			urlSuffixIT = jsonObject.getString("urlSufixIT");
		}
		catch (Exception ex) {
			Log.d("PORUKA", "Error AvailableParkRest: " + jsonObject);
			ex.printStackTrace();
			return null;
		}

		return this;
	}

	public String getParkBookingId() {
		return parkBookingId;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * The code is matched case-insensitively: "it" gives nameIT, "DE" gives nameDE, and any other
	 * code, such as "fr", falls back to nameEN. A null language throws NullPointerException.
	 */
	public String getName(String language) {
		if (language.equalsIgnoreCase("IT")) {
			return nameIT; 
		}
		else if (language.equalsIgnoreCase("DE")) {
			return nameDE;
		}
		else {
			return nameEN;
		}
	}

	public String getPicture() {
		return picture;
	}

	public String getUrlSuffixEN() {
		return urlSuffixEN;
	}

	public String getUrlSuffixDE() {
		return urlSuffixDE;
	}

	public String getUrlSuffixIT() {
		return urlSuffixIT;
	}
	
	
}
