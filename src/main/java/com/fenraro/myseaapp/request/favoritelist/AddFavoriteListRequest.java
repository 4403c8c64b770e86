/*
 * Creates a new favorite list with the given name on the server, then restarts the current screen.
 * The constructor takes the token and locale from the security context. The background step sends
 * them with the name and parses the reply as favorite lists. A parsed reply triggers the restart
 * half a second later.
 */
package com.fenraro.myseaapp.request.favoritelist;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.persistence.rest.FavoriteListsRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class AddFavoriteListRequest extends AsyncTask<Void, Void, FavoriteListsRest> {

    private View progressBar;
    private Activity activity;
    private String token;
    private String listName;
    private String locale;

    private final String pathExt = "/v1/activity/favoriteList/add";

    public AddFavoriteListRequest(Activity activity, SecurityContext securityContext, String listName, View view) {
        this.token = securityContext.getToken();
        this.listName = listName;
        this.locale = securityContext.getUser().getLocale();
        this.progressBar = view;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            // Cancelling here means neither the background step nor onPostExecute runs, so nothing
            // is sent.
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected FavoriteListsRest doInBackground(Void... params) {
        return favoriteListsRequest();
    }

    private FavoriteListsRest favoriteListsRequest() {

        try {
            Map<String, String> requestedParams = new HashMap<String, String>();
            requestedParams.put("token", this.token);
            // Every list created here is flagged public; the flag is sent as the text true.
            requestedParams.put("publicList", "true");
            requestedParams.put("listName", this.listName);
            requestedParams.put("locale", this.locale);

            RestClientRequest clientRequest = new RestClientRequest(pathExt, requestedParams);
            String response = clientRequest.sendRequest();
            return new FavoriteListsRest().parseJsonObject(response);
        } catch (Exception e) {
            // Any exception prints and returns null, which the UI treats as failure.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(FavoriteListsRest favoriteListsRest) {
        super.onPostExecute(favoriteListsRest);

        // Only a non-null result matters; its content is not read. A null result hides the
        // progress bar and nothing else changes.
        if (favoriteListsRest == null) {
            progressBar.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    // Finishing and then starting the activity's own intent builds the screen anew
                    // with the same extras, so its start-up work runs again after the list is
                    // created.
                    activity.finish();

                    // restart the activity without transition animations
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                }
            }, 500);
        }
    }
}
