/*
 * Sends a Boolean decision for one booking to the server, then moves to
 * BookingPushDecisionActivity for that booking and finishes the current activity. doInBackground
 * builds the query from token, booking id, decision and locale and reads a boolean result.
 * onPostExecute does not look at that result, so the same navigation happens after success, a
 * server refusal or a failed request.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;
import com.fenraro.myseaapp.activities.MyBookingsActivity;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class PriceOnRequestDecisionRequest extends AsyncTask<Void, Void, SimpleResult> {
    private final String pathExt = "/v1/berthReservation/availabilityOnRequestDecision";

    private Activity activity;
    private String token;
    private String locale;
    private Long auctionId;
    /**
     * Sent as the text true or false via Boolean.toString, so it must be non-null.
     */
    private Boolean decision;
    private View progressBar;

    public PriceOnRequestDecisionRequest(Activity activity, String token, Long auctionId, Boolean decision, String locale, View progressBar) {
        super();
        this.token = token;
        this.locale = locale;
        this.activity = activity;
        this.auctionId = auctionId;
        this.decision = decision;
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
    protected SimpleResult doInBackground(Void... arg0) {
        SimpleResult clientResult = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", this.token);
            // The auction id travels under the key bookingId.
            map.put("bookingId", this.auctionId.toString());
            map.put("decision", this.decision.toString());
            map.put("locale", this.locale);
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, map);
            String response = clientRequest.sendRequest();
            // On any exception this stays null, which onPostExecute treats the same as success.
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
        // Only a MyBookingsActivity gets its progress view hidden, 500 ms later; for other callers
        // the view is left as it is while the activity finishes.
        if (this.activity instanceof MyBookingsActivity) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        }
        // The booking id goes in as a string extra, and finish removes the calling screen so back
        // navigation does not return to it.
        Intent intent = new Intent(activity, BookingPushDecisionActivity.class);
        intent.putExtra("bookingId", this.auctionId.toString());
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
