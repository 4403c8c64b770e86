/*
 * Fetches berths payable on the spot near the device's last valid location, asking for the first
 * 30 results in a range of 5 with an empty search text. The JSON reply is parsed into
 * SearchResults, and when the host is a PayBerthLocationConfirmationActivity the results, null
 * included, go to its handleResults. The progress bar is optional: every use checks it for null.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.activities.PayBerthLocationConfirmationActivity;
import com.fenraro.myseaapp.persistence.rest.SearchResults;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class AroundMePayableBerthsRequest extends AsyncTask<Void, Void, SearchResults> {

    private String token;
    private String locale;
    private Activity activity;
    private View progressBar;
    private final String berthPaidOnTheSpotAroundMePathExt = "/v1/search/berthPaidOnTheSpotAroundMe";

    public AroundMePayableBerthsRequest(Activity activity, String token, String locale, View progressBar) {
        this.token = token;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }
        else {
            if (this.progressBar != null)
                this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SearchResults doInBackground(Void... voids) {
        return sendRequest();
    }

    /**
     * Public so it can also be called directly, in which case the network call runs on the
     * caller's thread; there is no try/catch, so exceptions propagate to the caller.
     */
    public SearchResults sendRequest() {
        MySeaApp app = (MySeaApp) this.activity.getApplication();
        Map<String, String> params = new HashMap<>();
        params.put("token", this.token);
        params.put("locale", this.locale);
        params.put("page", "1");
        params.put("size", "30");
        params.put("what", "");
        // Coordinates are sent as decimal strings built by concatenation, e.g. 43.5 becomes
        // "43.5"; the location is fetched separately for each coordinate.
        params.put("positionLat", "" + app.getLastValidLocation(this.activity).getLatitude());
        params.put("positionLon", "" + app.getLastValidLocation(this.activity).getLongitude());
        params.put("aroundMeRange", "5");
        String resultString = new RestClientRequest(this.berthPaidOnTheSpotAroundMePathExt, params).sendRequest();
        // A null reply string is returned as null instead of being parsed.
        if(resultString == null) {
            return null;
        }
        else {
            return new SearchResults().parseJSONObject(this.activity, resultString);
        }
    }

    @Override
    protected void onPostExecute(final SearchResults searchResults) {
        super.onPostExecute(searchResults);
        // Any other host gets no results; only the bar is hidden.
        if(this.activity instanceof PayBerthLocationConfirmationActivity)
            ((PayBerthLocationConfirmationActivity) this.activity).handleResults(searchResults);
        // disable progress bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
