/*
 * Parses a response that carries one value. The caller picks readResultAsBoolean or
 * readResultAsString to match the field's type. Each stores the value, or the error text and code
 * when the status is not 1, and returns this. It returns null when parsing fails or the field is
 * missing or of the wrong type.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Reads a single boolean or string field (default "result") from the result object of a response.
 */
public class SimpleResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 6492173301050325781L;
	private String stringResult;
	/**
	 * Stays false until readResultAsBoolean succeeds, so false alone does not tell a false answer
	 * apart from an error status.
	 */
	private boolean booleanResult;
	private String nameOfResultField;

	public SimpleResult() {
		super();
	}

	/**
	 * Names the field to read inside the result object; a null name falls back to the default.
	 */
	public SimpleResult(String nameOfResultField) {
		this.nameOfResultField = nameOfResultField;
	}

	public SimpleResult readResultAsBoolean(String jsonErrorString) {
		String checkForField = nameOfResultField != null ? nameOfResultField : "result";
		try {
			JSONObject jErrorMessage = new JSONObject(jsonErrorString);
			if (jErrorMessage.getInt(STATUS) == 1) {
				// getBoolean accepts a JSON boolean or the strings true and false in any case;
				// anything else throws, and the method returns null.
				booleanResult = jErrorMessage.getJSONObject(RESULT).getBoolean(checkForField);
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

	public SimpleResult readResultAsString(String jsonErrorString) {
		String checkForField = nameOfResultField != null ? nameOfResultField : "result";
		try {
			JSONObject jErrorMessage = new JSONObject(jsonErrorString);
			if (jErrorMessage.getInt(STATUS) == 1) {
				stringResult = jErrorMessage.getJSONObject(RESULT).getString(checkForField);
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

	public boolean getBooleanResult() {
		return booleanResult;
	}

	public String getStringResult() {
		return stringResult;
	}

}
