/*
 * Removes a point of interest from one favorite list on the server. When the server reports no
 * error, it also drops that list from the favorite lists cached on the application's POI details.
 * The progress bar is shown before the call and hidden 500 ms after the task finishes, whatever
 * the result.
 */
package com.fenraro.myseaapp.request.favoritelist;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class RemoveFavoriteFromFavoriteList extends AsyncTask<Void, Void, SimpleResult> {

	private Activity activity;
	private View progressBar;
	private final String pathExt = "/v1/activity/favorite/remove";
	private String token;
	private String uuidList;
	private String uuidPoi;
	private String locale;

	/**
	 * Token and locale are read from the security context once, when the task is built.
	 */
	public RemoveFavoriteFromFavoriteList(Activity activity, SecurityContext securityContext, String uuidPoi,
			String uuidList, View progressBar) {
		this.token = securityContext.getToken();
		this.uuidList = uuidList;
		this.uuidPoi = uuidPoi;
		this.locale = securityContext.getUser().getLocale();
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Offline, the task is cancelled before the bar is shown, and onPostExecute is skipped.
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			cancel(true);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected SimpleResult doInBackground(Void... params) {
		try {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("token", token);
			parameters.put("uuidPoi", uuidPoi);
			parameters.put("uuidList", uuidList);
			parameters.put("locale", locale);

			RestClientRequest request = new RestClientRequest(pathExt, parameters);
			String jsonString = request.sendRequest();
			SimpleResult result = new SimpleResult().readResultAsBoolean(jsonString);
			// The cached POI details change only on a non-null result without an error code; a
			// failed removal leaves the cache as it was.
			if (result != null && result.getErrorCode() == null) {
				MySeaApp application = (MySeaApp) activity.getApplication();
				application.getPoiDetails().getFavoriteLists().remove(uuidList);
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(SimpleResult result) {
		super.onPostExecute(result);
		// The result itself is not inspected here; only the progress bar is updated.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		}, 500);
	}
}
