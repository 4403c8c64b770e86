/*
 * Loads the user's favorite lists, marks which of them already hold a given point of interest, and
 * fills a list adapter with them. doInBackground makes two server calls one after the other. The
 * first fetches the full list set through FavoriteListsRequest and the second looks up membership
 * through inFavoriteListsRequest. It then copies each matching favorite uuid onto its list. The
 * membership result is also stored on the application's POI details as a side effect.
 */
package com.fenraro.myseaapp.request.favoritelist;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.adapters.ManageFavoritesAdapter;
import com.fenraro.myseaapp.persistence.rest.FavoriteList;
import com.fenraro.myseaapp.persistence.rest.FavoriteListsRest;
import com.fenraro.myseaapp.persistence.rest.IsFavoriteListRest;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class IsInFavoriteListsRequest extends AsyncTask<Void, Void, FavoriteListsRest> {

	private Activity activity;
	private View progressBar;
	private ManageFavoritesAdapter adapter;
	private final String inListsPathExt = "/v1/activity/favorite/isFavorite";
	private String token;
	private String linkUuid;
	private String linkSubType;
	private String locale;

	/**
	 * Takes the link uuid and subtype from the POI's uuid and bucket; this is the only constructor
	 * that sets the adapter and progress bar.
	 */
	public IsInFavoriteListsRequest(Activity activity, String token, PoiDetailsRest poi, ManageFavoritesAdapter adapter,
                                    View progressBar, String locale) {
		this.token = token;
		this.locale = locale;
		this.activity = activity;
		this.progressBar = progressBar;
		this.linkUuid = poi.getUuid();
		this.linkSubType = poi.getBucket();
		this.adapter = adapter;
	}

	/**
	 * Leaves the adapter and progress bar unset.
	 */
	public IsInFavoriteListsRequest(Activity activity, String token, String linkUuid, String linkSubType, String locale) {
		this.token = token;
		this.linkUuid = linkUuid;
		this.linkSubType = linkSubType;
		this.locale = locale;
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With no network the task is cancelled before the progress bar is shown, so onPostExecute
		// does not run and there is nothing to hide.
		if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
			cancel(true);
		} else {
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected FavoriteListsRest doInBackground(Void... params) {

		MySeaApp application = (MySeaApp) activity.getApplication();
		SecurityContext securityContext = application.getSecurityContext();
		FavoriteListsRest favoriteListsRest = new FavoriteListsRequest(token, securityContext.getUser().getUserUuid(),
				locale).favoriteListsRequest();
		IsFavoriteListRest isFavoriteListsRest = inFavoriteListsRequest();
		// If either call fails the result is null, so a partial answer never reaches the adapter.
		if (favoriteListsRest == null || isFavoriteListsRest == null) {
			return null;
		}
		Map<String, FavoriteList> favoritesUuids = isFavoriteListsRest.getFavoriteListsAsMap();
		// Lists missing from the map keep their uuidFavorite as parsed. For example, lists A, B
		// and C with a map holding only B's uuid give B the favorite uuid from the map and leave A
		// and C untouched.
		for (FavoriteList list : favoriteListsRest.getFavoriteLists()) {
			if (favoritesUuids.containsKey(list.getUuidList())) {
				list.setUuidFavorite(favoritesUuids.get(list.getUuidList()).getUuidFavorite());
			}
		}

		return favoriteListsRest;
	}

	public IsFavoriteListRest inFavoriteListsRequest() {
		try {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("token", token);
			parameters.put("linkUuid", linkUuid);
			parameters.put("linkSubType", linkSubType);
			parameters.put("locale", locale);

			RestClientRequest request = new RestClientRequest(inListsPathExt, parameters);
			String jsonString = request.sendRequest();
			IsFavoriteListRest result = new IsFavoriteListRest().parseJsonObject(jsonString);
			MySeaApp application = (MySeaApp) activity.getApplication();
			// Stores the parsed membership on the shared POI details before returning; an
			// exception here or earlier in the try block yields null.
			application.getPoiDetails().setFavoriteLists(result);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(FavoriteListsRest result) {
		super.onPostExecute(result);
		// A null result leaves the adapter as it is and hides the progress bar.
		if (result != null) {
			// An empty list set adds a no-results entry to the adapter instead of items.
			if (result.getFavoriteLists().isEmpty()) {
				adapter.addNoResultsNotification();
			} else {
				adapter.addAll(result.getFavoriteLists());
			}
			adapter.notifyDataSetChanged();
			// The bar stays visible for 500 ms after the data is set; the Handler posts to the
			// main thread's looper because onPostExecute runs there.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
				}
			}, 500);
		} else if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
