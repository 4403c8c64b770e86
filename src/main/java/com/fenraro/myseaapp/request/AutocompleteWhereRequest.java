/*
 * Fetches place autocomplete suggestions for typed text and replaces the contents of a
 * WhereSearchAdapter with them. Work is split across three steps: a network check before the task,
 * the token, text and locale sent on the background thread, and an adapter refresh on the UI
 * thread. There is no progress view and no no-results label.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenraro.myseaapp.adapters.WhereSearchAdapter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResult;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResults;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * This is request that retrieves autocomplete search results for provided
 * parameters It is simple AsnyncTask, and after result comes it invokes
 * provided adapter.
 * 
 * 
 */
public class AutocompleteWhereRequest extends AsyncTask<String, Void, AutocompleteResults> {

	private final String pathExt = "/v1/autocomplete/where";
	private WhereSearchAdapter whereAdapter;
	private Activity activity;
	private String token;
	private String locale;

	/**
	 * Main AsnycTask constructor
	 * 
	 * @param activity
	 * @param whereAdapter
	 * @param token
	 * @param locale
	 */
	public AutocompleteWhereRequest(Activity activity, WhereSearchAdapter whereAdapter, String token, String locale) {
		this.whereAdapter = whereAdapter;
		this.token = token;
		this.activity = activity;
		this.locale = locale;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// First check for network availability
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			// When offline the task is cancelled and the adapter keeps whatever it showed before.
			cancel(true);
		}
	}

	@Override
	protected AutocompleteResults doInBackground(String... params) {

		String text = params[0];

		try {
			// Blank text returns null with no network call, which clears the suggestions.
			if (text.trim().length() == 0) {
				return null;
			}

			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", token);
			paramMap.put("text", text);
			paramMap.put("locale", locale);

			String jsonObject = new RestClientRequest(pathExt, paramMap).sendRequest();
			AutocompleteResults result = new AutocompleteResults(activity, text, locale).parseJsonObject(jsonObject);
			// Error replies are returned as null, so they look the same as having no suggestions.
			if (result != null && result.getErrorCode() == null) {
				return result;
			}
			else{
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(final AutocompleteResults result) {
		super.onPostExecute(result);

		// Setup results in to adapter
		try {
			whereAdapter.removeAll();
			if (result != null) {
				for (AutocompleteResult r : result.getResults()) {
					whereAdapter.add(r);
				}
			}

			whereAdapter.notifyDataSetChanged();

		} catch (Throwable t) {
			// Errors while updating the adapter are ignored
		}

	}
}
