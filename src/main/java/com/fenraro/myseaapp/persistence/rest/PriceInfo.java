/*
 * Combines price data for 33- and 44-foot boats with an overall comparison percentage and a
 * localized overview text. Each size is parsed by PriceFleet against the same comparisons object.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.Locale;

import org.json.JSONObject;

public class PriceInfo {
	private PriceFleet price33Fleet;
	private PriceFleet price44Fleet;
	private String totalComparisonPercentage;
	private String overviewText;
	
	/**
	 * Both "price33Feet" and "price44Feet" must be present, or the whole call returns null. A
	 * PriceFleet parse failure, by contrast, only leaves that fleet null.
	 */
	public PriceInfo readData (JSONObject obj, JSONObject comparisons, String language) {
		try {
			price33Fleet = new PriceFleet().readData(obj.getJSONObject("price33Feet"), comparisons, "33");
			price44Fleet = new PriceFleet().readData(obj.getJSONObject("price44Feet"), comparisons, "44");
			
			if (!obj.isNull("totalComparisonPercentage")) {
				totalComparisonPercentage = obj.getString("totalComparisonPercentage");
			}
			
			if (comparisons != null && comparisons.has("generalPrice") && !comparisons.isNull("generalPrice")){
				// Upper-cases the language with an English locale to build the key, so "de" gives
				// "textDE" whatever the device locale's case rules.
				overviewText = comparisons.getJSONObject("generalPrice").getJSONObject("futherDetails").getString("text"+language.toUpperCase(Locale.ENGLISH));
			}
			return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public PriceFleet getPrice33Fleet() {
		return price33Fleet;
	}

	public PriceFleet getPrice44Fleet() {
		return price44Fleet;
	}

	public String getTotalComparisonPercentage() {
		return totalComparisonPercentage;
	}

	public String getOverviewText() {
		return overviewText;
	}
	
	
}
