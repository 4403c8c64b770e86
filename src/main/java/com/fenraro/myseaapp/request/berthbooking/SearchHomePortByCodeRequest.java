/*
 * Looks up a marina by its code and, when found, passes it to the yacht specification activity's
 * fillHomeportCodeFromRequest. doInBackground sends token, marina code and locale and parses the
 * reply with the code itself as an extra argument. onPostExecute shows a toast for a null result
 * or a server error and, 500 ms later, hands a successful result to the activity.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.YachtBasicSpecificationActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.HomeportRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class SearchHomePortByCodeRequest extends AsyncTask<Void, Void, HomeportRest> {
    private final String pathExt = "/v1/berthReservation/getMarinaByCode";

    /**
     * Typed as the concrete activity because the success path calls its
     * fillHomeportCodeFromRequest method.
     */
    private YachtBasicSpecificationActivity activity;
    private String token;
    private String locale;
    private String homeportCode;
    private View progressBar;

    public SearchHomePortByCodeRequest(YachtBasicSpecificationActivity activity, String token, String homeportCode, String locale, View progressBar) {
        super();
        this.activity = activity;
        this.token = token;
        this.homeportCode = homeportCode;
        this.locale = locale;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
            return;
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected HomeportRest doInBackground(Void... arg0) {
        HomeportRest clientResult = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", this.token);
            map.put("marinaCode", this.homeportCode);
            map.put("locale", this.locale);
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, map);
            String response = clientRequest.sendRequest();
            // The parser gets the application context; any exception leaves null.
            clientResult = new HomeportRest().readJson(activity.getApplicationContext(), response, this.homeportCode);
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }

    @Override
    protected void onPostExecute(HomeportRest homeportRest) {
        super.onPostExecute(homeportRest);
        if (homeportRest == null) {
            Toast.makeText(this.activity, R.string.error_try_again, Toast.LENGTH_LONG).show();
        } else {
            // With an error code the server message is shown and the activity is not updated.
            if (homeportRest.getErrorCode() != null) {
                Toast.makeText(this.activity, homeportRest.getError(), Toast.LENGTH_LONG).show();
            }
        }
        // Filling is deferred together with hiding the progress view, both after 500 ms;
        // homeportRest is effectively final, which lets the Runnable read it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homeportRest != null && homeportRest.getErrorCode() == null) {
                    activity.fillHomeportCodeFromRequest(homeportRest);
                }
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
