/*
 * Parses a server reply listing users into User objects, or into the inherited error fields when
 * the status is not 1.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutocompleteUserResults extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private Statistics statistics;

	private List<User> results = new ArrayList<User>();

	/**
	 * The arguments are not used; results starts as an empty list.
	 */
	public AutocompleteUserResults(Context context, String lang, String string) {

	}

	public Statistics getStatistics() {
		return statistics;
	}

	public List<User> getResults() {
		return results;
	}

	/**
	 * Appends to the existing list, so parsing twice accumulates users. A null userList returns
	 * with the list unchanged, and the loop stops at the array's end or its first null entry.
	 */
	public AutocompleteUserResults parseJsonObject(String jsonObject) {

		try {

			JSONObject root = new JSONObject(jsonObject);
			JSONObject result = root.getJSONObject(RESULT);

			if (root.getInt(STATUS) == 1) {

				if (result.isNull("userList"))
					return this;

				JSONArray resultsArray = result.getJSONArray("userList");
				int resultCount = 0;
				while (resultsArray.isNull(resultCount) == false) {

					JSONObject resultObject = resultsArray.getJSONObject(resultCount);
					results.add(new User().readData(resultObject));
					resultCount++;
				}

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
}
