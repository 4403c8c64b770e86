/*
 * Posts a reservation's arrival data to the server and, when the server answers true, starts
 * AllUserCardsRequest for the same auction with the same progress view. onPreExecute checks the
 * network and shows progress, doInBackground sends the ReservationDataRest body and reads a
 * boolean result, and onPostExecute shows an error toast for a null result, a server error code or
 * a false answer.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationDataRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.tokenisation.AllUserCardsRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

public class ReservationDataRequest extends AsyncTask<Void, Void, SimpleResult> {
    private final String pathExt = "/v1/berthReservation/reservationArrivalData";

    private SecurityContext sc;
    private Activity activity;
    private ReservationDataRest reservationDataRest;
    private View progressBar;

    public ReservationDataRequest(SecurityContext sc, Activity activity, ReservationDataRest reservationDataRest, View progressBar) {
        super();
        this.sc = sc;
        this.activity = activity;
        this.progressBar = progressBar;
        this.reservationDataRest = reservationDataRest;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(this.activity)) {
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
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, this.reservationDataRest);
            String response = clientRequest.sendRequest();
            clientResult = new SimpleResult().readResultAsBoolean(response);
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }

    @Override
    protected void onPostExecute(SimpleResult rest) {
        super.onPostExecute(rest);
        if (rest == null) {
            Toast.makeText(this.activity, this.activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        } else {
            // A server error code takes precedence over the boolean value; its message is shown
            // briefly instead of the generic retry text.
            if (rest.getErrorCode() != null) {
                Toast.makeText(this.activity, rest.getError(), Toast.LENGTH_SHORT).show();
            } else if (rest.getBooleanResult()) {
                // The auction id is read here, before the field is set to null below, so this
                // chained request must stay ahead of that line.
                new AllUserCardsRequest(sc, this.activity, this.reservationDataRest.getAuctionId(), this.progressBar).execute();
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
            }
        }
        this.reservationDataRest = null;
        // The progress view is hidden 500 ms later on every outcome, including when
        // AllUserCardsRequest has just been started with that same view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
