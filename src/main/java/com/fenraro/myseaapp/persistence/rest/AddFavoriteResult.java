/*
 * Parses the server's reply to adding a favorite. On status 1 it keeps the returned favorite uuid;
 * otherwise it copies the error text and code into the inherited error fields.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class AddFavoriteResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 6492173301050325781L;

	private String stringResult;

	public AddFavoriteResult readResultAsString(String jsonObject) {

		try {

			JSONObject object = new JSONObject(jsonObject);

			if (object.getInt(STATUS) == 1) {

				stringResult = object.getJSONObject(RESULT).getString("uuidFavorite");

			} else {

				JSONObject errorObject = object.getJSONObject(RESULT);
				setError(errorObject.getString(ERROR));
				setErrorCode(errorObject.getInt(ERROR_CODE));

			}
			return this;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getStringResult() {
		return stringResult;
	}
}
