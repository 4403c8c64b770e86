/*
 * Holds the three values of an add-yacht request; they are set once in the constructor and only
 * read afterwards.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

/**
 * Request body adding a yacht: the session token and locale, with the yacht under "yacht".
 */
public class AddNewYachtRest implements RestClassRequest {

	/**
	 * The field names token, locale and yacht become the JSON keys, since RestClientRequest
	 * serializes the body with Gson.
	 */
	private String token;
	private String locale;
	private YachtRest yacht;

	public AddNewYachtRest(String token, String locale, YachtRest yacht) {
		this.token = token;
		this.locale = locale;
		this.yacht = yacht;
	}

	public String getToken() {
		return token;
	}

	public String getLocale() {
		return locale;
	}

	public YachtRest getYacht() {
		return yacht;
	}

	@Override
	public String toString() {
		return "AddNewYachtRest{" +
				"token='" + token + '\'' +
				", locale='" + locale + '\'' +
				", yacht=" + yacht +
				'}';
	}
}
