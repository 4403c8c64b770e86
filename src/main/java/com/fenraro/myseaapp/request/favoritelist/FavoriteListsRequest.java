/*
 * Loads all favorite lists of a user from the server and puts them into a list adapter. The token,
 * user uuid and locale are sent as parameters and the reply is parsed as favorite lists. On the UI
 * thread an empty set adds a no-results entry; otherwise the lists and the returned user are
 * added. Either way the adapter is then told to redraw.
 */
package com.fenraro.myseaapp.request.favoritelist;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.fenraro.myseaapp.adapters.ListAdapter;
import com.fenraro.myseaapp.persistence.rest.FavoriteListsRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class FavoriteListsRequest extends AsyncTask<Void, Void, FavoriteListsRest> {

    private Activity activity;
    private ListAdapter adapter;
    private String token;
    private String userUuid;
    private String locale;

    private final String pathExt = "/v1/activity/favoriteList/getAll";

    /**
     * Stores only the request values; activity and adapter stay null, and favoriteListsRequest is
     * the only method here that uses neither.
     */
    public FavoriteListsRequest(String token, String userUuid, String locale) {
        super();
        this.token = token;
        this.userUuid = userUuid;
        this.locale = locale;
    }

    /**
     * The activity serves the network check and the adapter receives the results.
     */
    public FavoriteListsRequest(Activity activity, String token, String userUuid, String locale, View progressBar, ListAdapter adapter) {
        this.token = token;
        this.userUuid = userUuid;
        this.locale = locale;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }
    }

    @Override
    protected FavoriteListsRest doInBackground(Void... params) {
        return favoriteListsRequest();
    }

    /**
     * Public, so it can also be called directly; a direct call skips the network check and the
     * adapter update.
     */
    public FavoriteListsRest favoriteListsRequest() {

        try {
            Map<String, String> requestedParams = new HashMap<String, String>();
            requestedParams.put("token", this.token);
            requestedParams.put("userUuid", this.userUuid);
            requestedParams.put("locale", this.locale);

            RestClientRequest clientRequest = new RestClientRequest(pathExt, requestedParams);
            String response = clientRequest.sendRequest();
            return new FavoriteListsRest().parseJsonObject(response);
        } catch (Exception e) {
            // Exceptions print and give null.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(FavoriteListsRest favoriteListsRest) {
        super.onPostExecute(favoriteListsRest);

        // A null reply leaves the adapter untouched and shows no message.
        if (favoriteListsRest != null) {
            if(favoriteListsRest.getFavoriteLists().isEmpty()) {
                this.adapter.addNoResultsNotification();
            } else {
                this.adapter.addAll(favoriteListsRest.getFavoriteLists(), favoriteListsRest.getUser());
            }

            Log.d("PORUKA", "Ukupno: " + this.adapter.getCount());
            this.adapter.notifyDataSetChanged();
        }
    }
}
