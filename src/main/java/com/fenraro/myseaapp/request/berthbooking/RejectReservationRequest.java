/*
 * Asks the server to reject one reservation by auction id, then closes the calling activity. The
 * network check and progress view come first, doInBackground sends token, auction id and locale
 * and reads a boolean result, and onPostExecute waits 500 ms before finishing the activity and
 * hiding the progress view.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class RejectReservationRequest extends AsyncTask<Void, Void, SimpleResult> {
    private final String pathExt = "/v1/berthReservation/rejectReservation";

    private Activity activity;
    private String token;
    private String locale;
    private Long auctionId;
    private View progressBar;

    public RejectReservationRequest(Activity activity, String token, Long auctionId, String locale, View progressBar) {
        super();
        this.token = token;
        this.locale = locale;
        this.activity = activity;
        this.auctionId = auctionId;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Without a network connection the task is cancelled, so the delayed finish never runs and
        // the activity stays open.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
            return;
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SimpleResult doInBackground(Void... arg0) {
        SimpleResult clientResult = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", this.token);
            map.put("auctionId", this.auctionId.toString());
            map.put("locale", this.locale);
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, map);
            String response = clientRequest.sendRequest();
            // Any exception yields null; the outcome is not shown to the user.
            clientResult = new SimpleResult().readResultAsBoolean(response);
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }

    @Override
    protected void onPostExecute(SimpleResult simpleResult) {
        super.onPostExecute(simpleResult);
        // The result is ignored: whether the rejection succeeded, failed or returned null, the
        // activity finishes after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity is finished first and the progress view is hidden in the same
                // delayed task.
                RejectReservationRequest.this.activity.finish();
                RejectReservationRequest.this.progressBar.setVisibility(View.GONE);
        }
    }, 500);
    }
}
