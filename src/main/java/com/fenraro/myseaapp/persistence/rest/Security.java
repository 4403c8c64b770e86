/*
 * Reads three optional security flags from a JSON object. A flag stays null when its key is
 * missing or null, and readData returns null if any present value cannot be read as a boolean.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class Security {
	private Boolean protection247;
	private Boolean cameraSurveliance;
	private Boolean alarm;

	/**
	 * Returns this on success, so the call can be chained right after construction.
	 */
	public Security readData(JSONObject jSecutity) {
		try {
			if (!jSecutity.isNull("protection247")) {
				protection247 = jSecutity.getBoolean("protection247");
			}
			if (!jSecutity.isNull("cameraSurveliance")) {
				cameraSurveliance = jSecutity.getBoolean("cameraSurveliance");
			}
			if (!jSecutity.isNull("alarm")) {
				alarm = jSecutity.getBoolean("alarm");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public Boolean getProtection247() {
		return protection247;
	}

	public Boolean getCameraSurveliance() {
		return cameraSurveliance;
	}

	public Boolean getAlarm() {
		return alarm;
	}

}
