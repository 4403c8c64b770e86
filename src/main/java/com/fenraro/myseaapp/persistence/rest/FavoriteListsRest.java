/*
 * Parses a response holding an optional user and a sequence of favorite lists, or the inherited
 * error text and code when the status is not 1. parseJsonObject returns this instance, or null if
 * a lookup throws.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteListsRest extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private User user;
	private List<FavoriteList> favoriteLists;

	public FavoriteListsRest() {
		super();
		// The list is created here, so getFavoriteLists returns an empty list rather than null
		// when nothing was parsed, and a second parse appends to the same list.
		favoriteLists = new ArrayList<FavoriteList>();
	}

	@Override
	public FavoriteListsRest parseJsonObject(String json) {

		try {
			JSONObject jsonEntries = new JSONObject(json);

			JSONObject jsonResult = jsonEntries.getJSONObject(RESULT);

			int status = jsonEntries.getInt(STATUS);
			if (status == 1) {
				if (jsonResult.has("user") ) {
					user = new User().readData(jsonResult.getJSONObject("user"));
				}

				if (!jsonResult.isNull("favoriteLists")) {
					JSONArray entries = jsonResult.getJSONArray("favoriteLists");

					// Stops at the end of the array or at its first null element.
					for (int i = 0; !entries.isNull(i); i++) {

						FavoriteList favoriteList = new FavoriteList();
						favoriteList = favoriteList.readData(entries
								.getJSONObject(i));

						favoriteLists.add(favoriteList);
					}
				}
			} else {
				// read error data
				setError(jsonResult.getString(ERROR));
				setErrorCode(jsonResult.getInt(ERROR_CODE));
			}

			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public User getUser() {
		return user;
	}

	public List<FavoriteList> getFavoriteLists() {
		return favoriteLists;
	}

}
