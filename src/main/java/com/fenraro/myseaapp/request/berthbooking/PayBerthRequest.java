/*
 * Sends a berth payment to the server in the background and, on a confirmed paid status, hands the
 * paid auction to the application object and opens the booking confirmation screen. The
 * constructor packs the security context, marina id, auction and proposal result into one
 * PayBerthRest body, doInBackground posts it and parses the reply, and onPostExecute chooses
 * between confirmation, the server's error message and a generic failure message.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookingConfirmationActivity;
import com.fenraro.myseaapp.persistence.request.PayBerthRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingPaidResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

public class PayBerthRequest extends AsyncTask<Void, Void, BookingPaidResult> {
    private final String pathExt = "/v3/berthReservation/payBerthFromMobile";

    private View progressBar;
    private Activity activity;
    private PayBerthRest payBerthRest;


    public PayBerthRequest(Activity activity, SecurityContext sc, AuctionRest auction, String marinaId, ReservationProposalResult result, View progressBar) {
        super();
        this.activity = activity;
        this.progressBar = progressBar;
        this.payBerthRest = new PayBerthRest(sc, marinaId, auction, result);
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
    protected BookingPaidResult doInBackground(Void... arg0) {
        BookingPaidResult clientResult = null;
        try {
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, this.payBerthRest);
            String response = clientRequest.sendRequest();
            // Stays null on any exception, which onPostExecute reports with the generic
            // request-failed text.
            clientResult = new BookingPaidResult().readJson(response, activity);
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }


    @Override
    protected void onPostExecute(BookingPaidResult rest) {
        super.onPostExecute(rest);
        // Only status 1 counts as paid; any other status with a result shows the server's error
        // text instead.
        if (rest != null && rest.getWsPayPaidStatus() == 1) {
            Intent bookingConfirmationIntent = new Intent(this.activity, BookingConfirmationActivity.class);
            ((MySeaApp) activity.getApplication()).setAuctionForPayment(rest.getAuction());
            // Started for a result with request code 29, so the outcome returns to this activity's
            // onActivityResult.
            this.activity.startActivityForResult(bookingConfirmationIntent, 29);
            this.progressBar.setVisibility(View.GONE);
        } else if(rest != null) {
            Toast.makeText(this.activity, rest.getError(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }
        // Runs on every outcome and hides the progress view after 500 ms; on success it was
        // already hidden just above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
