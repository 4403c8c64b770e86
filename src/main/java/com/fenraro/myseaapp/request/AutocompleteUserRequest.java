/*
 * Looks up users matching typed text and refills a UsersAdapter with them, showing a progress view
 * while the lookup runs. The text is the first execute argument. Blank text, a failed request or
 * an error reply all give null, which leaves the adapter empty, while an empty result list shows a
 * no-results label. The progress view is hidden 500 ms after the adapter is updated.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.fenraro.myseaapp.adapters.UsersAdapter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteUserResults;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * This is request that retrieves autocomplete user search results for provided
 * parameters It is simple AsnyncTask, and after result comes it invokes
 * provided adapter.
 * 
 * 
 */
public class AutocompleteUserRequest extends AsyncTask<String, Void, AutocompleteUserResults> {

	private final String pathExt = "/v1/autocomplete/user";
	private UsersAdapter whereAdapter;
	private Context context;
	private String token;
	private String locale;
	private View progressBar;

	/**
	 * Main AsnycTask constructor
	 * 
	 * @param context
	 * @param whereAdapter
	 * @param token
	 * @param locale
	 * @param searchListView
	 */
	public AutocompleteUserRequest(Context context, UsersAdapter whereAdapter,  String token, String locale, ListView searchListView, View progressBar, int userCounter) {
		this.whereAdapter = whereAdapter;
		this.token = token;
		this.context = context;
		this.locale = locale;
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// First check for network availability
		if (!CheckNetworkAvailability.isNetworkAvailable(context)) {
			cancel(true);
		} else {
			// progressBar is not null-checked here or in onPostExecute, so the constructor needs a
			// real view.
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected AutocompleteUserResults doInBackground(String... params) {

		String text = params[0];

		try {
			// Whitespace-only text such as "  " returns null without a network call, and
			// onPostExecute then just clears the list.
			if (text.trim().length() == 0) {
				return null;
			}

			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("token", token);
			paramMap.put("text", text);
			paramMap.put("locale", locale);

			String jsonObject = new RestClientRequest(pathExt, paramMap).sendRequest();
			AutocompleteUserResults result = new AutocompleteUserResults(context, text, locale).parseJsonObject(jsonObject);
			// A reply with an error code is treated like a failure, so the user sees an empty list
			// rather than an error message.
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
	
	/**
	 * After a cancel, including the offline cancel in onPreExecute, this runs instead of
	 * onPostExecute, so the adapter keeps its previous rows.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(final AutocompleteUserResults result) {
		super.onPostExecute(result);

		// Setup results in to adapter
		whereAdapter.removeAll();
		if (result != null) {
			if (result.getResults().isEmpty()) {
				whereAdapter.addNoResultsLabel();
			} else {
				for (User r : result.getResults()) {
					whereAdapter.add(r);
				}
			}
		}

		// Needed so the list redraws once after the whole batch of changes.
		whereAdapter.notifyDataSetChanged();

		// Wait 500ms before hiding progress bar.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		}, 500);

	}
}
