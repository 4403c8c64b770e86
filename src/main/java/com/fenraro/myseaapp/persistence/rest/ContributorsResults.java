/*
 * Parses a contributors response: on status 1 it reads the required statistics object and the
 * optional userList into User entries, and otherwise it stores the error text and code.
 * parseJSONObject returns this instance, or null if a lookup throws.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContributorsResults extends ErrorResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private Statistics statistics;
	private List<User> results;



	public Statistics getStatistics() {
		return statistics;
	}

	public List<User> getContributors() {
		return results;
	}

	public ContributorsResults parseJSONObject(String json) {
		try {
			JSONObject response = new JSONObject(json);
			JSONObject jsonData = response.getJSONObject(RESULT);
			int status = response.getInt(STATUS);
			if (status == 1) {

				JSONObject jsonStatistics = jsonData.getJSONObject("statistics");
				statistics = new Statistics().readObject(jsonStatistics);

				// results stays null when userList is missing or JSON null. The loop stops at the
				// end of the array or at its first null element, and users that fail to parse are
				// skipped.
				if (!jsonData.isNull("userList")) {
					results = new ArrayList<User>();
					JSONArray entries = jsonData.getJSONArray("userList");
					for (int i = 0; !entries.isNull(i); i++) {
						User user = new User();
						user = user.readData(entries.getJSONObject(i));
						if (user != null)
							results.add(user);
					}
				}
			} else {
				// read error data
				setError(jsonData.getString(ERROR));
				setErrorCode(jsonData.getInt(ERROR_CODE));
			}
			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}



}
