/*
 * Parses a response string into a User and keeps that user on this result. When the status is 1,
 * the user is read from the user object inside the RESULT object. Otherwise the error text and
 * code are stored through the inherited setters and null is returned.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class UserAllInformationResult extends ErrorResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private User user;
	
	public UserAllInformationResult() {}
	
	public User parseJson(String stringJSONObject) {
		JSONObject jsonObject = null;
		JSONObject info = null;
		
        try {
	       jsonObject = new JSONObject(stringJSONObject);
	       
	       // The RESULT object is read before the status is checked, so a response without it
	       // throws and returns null without recording any error.
	       info = jsonObject.getJSONObject(RESULT);
	       if (jsonObject.getInt(STATUS) == 1) {
		       JSONObject userJsonObject = info.getJSONObject("user");
		       this.user = new User().readData(userJsonObject);
		       return this.user;
	       }
	       else {
	    	   this.setError(info.getString(ERROR));
	    	   this.setErrorCode(info.getInt(ERROR_CODE));
	    	   return null;
	       }
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public User getUser() {
		return this.user;
	}
}
