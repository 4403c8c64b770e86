/*
 * Reads the status/result envelope of a reply and holds its error text and code; subclasses such
 * as Article reuse the key constants and setters while parsing their own result.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Envelope shared by every server reply: {"status":1,"result":{...}} on success, or status other
 * than 1 with result {"error":"text","errorCode":1234}. errorCode stays null while the reply is a
 * success, so callers test getErrorCode() == null.
 */
public class ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key names are shared with subclasses, so every parser reads the same envelope.
	 */
	public static final String STATUS = "status";
	public static final String RESULT = "result";
	public static final String ERROR = "error";
	public static final String ERROR_CODE = "errorCode";

	private String error;
	/**
	 * Integer rather than int, so null can mean "no error"; an int field would default to 0.
	 */
	private Integer errorCode;

	public ErrorResult() {
	}

	/**
	 * Reads only the envelope. With status 1 nothing is set, otherwise the error fields are.
	 * Returns null when the text is not such an envelope.
	 */
	public ErrorResult parseJsonObject(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Any status other than 1, zero or negative included, is an error and must carry both
			// error keys; a missing status makes getInt throw and the method return null.
			if (jsonObject.getInt(STATUS) != 1) {
				JSONObject result = jsonObject.getJSONObject(RESULT);
				setError(result.getString(ERROR));
				setErrorCode(result.getInt(ERROR_CODE));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public String toString() {
		return "ErrorResult{" +
				"error='" + error + '\'' +
				", errorCode=" + errorCode +
				'}';
	}
}
