/*
 * Holds the logged-in session: a token, the user and an optional yacht. readSCFromString fills
 * them from a login response whose result object carries an sc object with the token and user. On
 * a failure status it records the error text and code instead. It returns null when the text
 * cannot be parsed or a required key is missing.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;

import java.io.Serializable;

import org.json.JSONObject;

public class SecurityContext extends ErrorResult implements Serializable {

	/**
	 * Object with user information and logged in token
	 */
	private static final long serialVersionUID = 6492173301050325781L;

	private String token;
	private User user;
	private YachtRest yacht;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public YachtRest getYacht() {
		return yacht;
	}

	public void setYacht(YachtRest yacht) {
		// A null argument is ignored, so once a yacht is set this setter cannot clear it.
		if (yacht != null) {
			this.yacht = yacht;
		}
	}

	public SecurityContext readSCFromString(String jsonErrorString) {
		try {
			JSONObject jErrorMessage = new JSONObject(jsonErrorString);
			if (jErrorMessage.getInt(STATUS) == 1) {
				// Benutzerobjekt holen
				JSONObject jSecurityContext = jErrorMessage.getJSONObject(RESULT).getJSONObject("sc");
				this.token = jSecurityContext.getString("token");
				this.user = new User().readData(jSecurityContext.getJSONObject("user"));
				// The yacht is optional: a missing key and a JSON null both leave the current
				// yacht unchanged.
				if (jErrorMessage.getJSONObject(RESULT).has("yacht")) {
					if (!jErrorMessage.getJSONObject(RESULT).isNull("yacht")) {
						this.yacht = new YachtRest().readData(jErrorMessage.getJSONObject(RESULT).getJSONObject("yacht"));
					}
				}
			} else {
				JSONObject jResult = jErrorMessage.getJSONObject(RESULT);
				setError(jResult.getString(ERROR));
				setErrorCode(jResult.getInt(ERROR_CODE));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return this;
	}
}
