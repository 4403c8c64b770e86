/*
 * Parses a catalog JSON response into a list of CatalogValue entries, or into the inherited error
 * text and code when the status is not 1. parseJsonObject fills this same instance and returns it,
 * or returns null if any JSON lookup throws.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * REST Response Entity for Metadata catalog
 *
 */
public class CatalogResult extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Created once with the object, and each successful parse appends to it, so reusing one
	 * instance accumulates entries from several responses.
	 */
	private List<CatalogValue> results = new ArrayList<CatalogValue>();

	@Override
	public CatalogResult parseJsonObject(String json) {

		try {
			JSONObject jsonEntries = new JSONObject(json);

			JSONObject jsonResult = jsonEntries.getJSONObject(RESULT);

			int status = jsonEntries.getInt(STATUS);
			if (status == 1) {
				JSONArray entries = jsonResult.getJSONArray("categories");

				// The loop ends at the first index that is past the end of the array or holds JSON
				// null.
				for (int i = 0; !entries.isNull(i); i++) {
					CatalogValue cv = new CatalogValue();
					cv = cv.readData(entries.getJSONObject(i));

					results.add(cv);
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

	public List<CatalogValue> getResults() {
		return results;
	}
}
