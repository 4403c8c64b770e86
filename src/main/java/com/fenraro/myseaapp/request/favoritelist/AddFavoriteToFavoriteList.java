/*
 * Adds a point of interest to one of the user's favorite lists on the server. The background step
 * sends the link and list uuids with a fixed POI link type. When the reply has no error code, it
 * also adds the list uuid to the favorite lists of the POI details held by the application. The UI
 * thread then stores a returned string on the list as its favorite uuid.
 */
package com.fenraro.myseaapp.request.favoritelist;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.AddFavoriteResult;
import com.fenraro.myseaapp.persistence.rest.FavoriteList;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class AddFavoriteToFavoriteList extends AsyncTask<Void, Void, AddFavoriteResult> {

    private View progressBar;
    private Activity activity;
    private String token;
    private String linkUuid;
    private String linkType;
    private String linkSubType;
    private String locale;
    private FavoriteList list;

    private final String pathExt = "/v1/activity/favorite/add";

    public AddFavoriteToFavoriteList(Activity activity, SecurityContext securityContext, String linkUuid,
                                     String linkSubType, FavoriteList list, View view) {
        this.token = securityContext.getToken();
        this.linkUuid = linkUuid;
        // The link type is always POI; only the subtype comes from the caller.
        this.linkType = "POI";
        this.linkSubType = linkSubType;
        this.list = list;
        this.locale = securityContext.getUser().getLocale();
        this.activity = activity;
        this.progressBar = view;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            // Offline, the task is cancelled before anything is sent and onPostExecute does not
            // run.
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AddFavoriteResult doInBackground(Void... params) {
        try {
            Map<String, String> requestedParams = new HashMap<String, String>();
            requestedParams.put("token", this.token);
            requestedParams.put("linkUuid", this.linkUuid);
            requestedParams.put("linkType", this.linkType);
            requestedParams.put("linkSubType", this.linkSubType);
            requestedParams.put("listUuid", this.list.getUuidList());
            requestedParams.put("locale", this.locale);

            RestClientRequest clientRequest = new RestClientRequest(pathExt, requestedParams);
            String response = clientRequest.sendRequest();
            AddFavoriteResult addFavoriteResult = new AddFavoriteResult().readResultAsString(response);

            // A reply with an error code is still returned but leaves the application's POI
            // details unchanged. A null reply, or an exception caught below, returns null.
            if (addFavoriteResult != null && addFavoriteResult.getErrorCode() == null) {
                MySeaApp application = (MySeaApp)this.activity.getApplication();

                application.getPoiDetails().getFavoriteLists().add(this.list.getUuidList());
            }

            return addFavoriteResult;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(AddFavoriteResult addFavoriteResult) {
        super.onPostExecute(addFavoriteResult);

        // Only the presence of a string result is checked here, not the error code; a null result
        // leaves the list as it was.
        if (addFavoriteResult != null && addFavoriteResult.getStringResult() != null) {
            this.list.setUuidFavorite(addFavoriteResult.getStringResult());
        }

        // The bar is hidden 500 ms later whatever the outcome, and the screen stays open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
