/*
 * Reads the reply to creating a point of interest: status 1 yields its uuid and bucket, and any
 * other status fills the inherited error and code.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class AddNewPoiResult extends ErrorResult {

	private String poiUuid;

	private String poiBucket;

	public AddNewPoiResult readJson(String json) {

		try {

			JSONObject root = new JSONObject(json);
			// The result object is fetched before the status check, so a reply without it fails
			// parsing and returns null, whatever its status.
			JSONObject result = root.getJSONObject(RESULT);

			if (root.getInt(STATUS) == 1) {
				poiUuid = result.getString("poiUuid");
				poiBucket = result.getString("poiBucket");
			} else {
				setError(result.getString(ERROR));
				setErrorCode(result.getInt(ERROR_CODE));
			}

			return this;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getPoiUuid() {
		return poiUuid;
	}

	public String getPoiBucket() {
		return poiBucket;
	}
}
