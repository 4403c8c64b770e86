/*
 * Asks the server for a berth price: the prepared request body is posted once and the reply parsed
 * into an AuctionRest, which onPostExecute stores in the app as the auction for payment even when
 * it is null. A successful reply starts BerthBookingBookingDataRequest with the auction id,
 * handing it the same progress bar, so this task returns without hiding it. Failures show the
 * server error or a generic failure message and hide the bar after 500 ms.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.request.AskForPriceReservationRequestRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.parks.BerthBookingBookingDataRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

public class AskForPriceRequest extends AsyncTask<Void, Void, AuctionRest> {

    private Activity activity;
    private AskForPriceReservationRequestRest askForPriceReservationRequestRest;
    private View progressBar;
    private final String pathExt = "/v3/berthReservation/requestPrice";

    public AskForPriceRequest(Activity activity,
                              AskForPriceReservationRequestRest askForPriceReservationRequestRest,
                              View progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.askForPriceReservationRequestRest = askForPriceReservationRequestRest;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AuctionRest doInBackground(Void... voids) {
        AuctionRest auctionRest = null;
        String resultString = null;
        try {
            if (this.askForPriceReservationRequestRest != null) {
                resultString = new RestClientRequest(this.pathExt, this.askForPriceReservationRequestRest).sendRequest();
                // Clearing the body after sending means a repeated call of this method sends
                // nothing; readJson then gets a null string, as it does when the body was null
                // from the start.
                this.askForPriceReservationRequestRest = null;
            }
            // Parsing sits outside the null check, so the result in that case depends on how
            // readJson handles a null string.
            auctionRest = new AuctionRest().readJson(this.activity, resultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return auctionRest;
    }

    @Override
    protected void onPostExecute(final AuctionRest auctionRest) {
        super.onPostExecute(auctionRest);
        MySeaApp app = (MySeaApp) this.activity.getApplication();
        // Set before the checks, so a failed or error reply replaces any previous auction for
        // payment.
        app.setAuctionForPayment(auctionRest);
        if(auctionRest != null) {
            if(auctionRest.getErrorCode() == null) {
                // go to get booking data; that request handles the progress bar
                BerthBookingBookingDataRequest request = new BerthBookingBookingDataRequest(
                        this.activity, app.getSecurityContext(), auctionRest.getAuctionId().toString(), this.progressBar, false);
                request.execute();
                // Returning here skips the delayed hide, leaving the bar visible for the chained
                // request to manage.
                return;
            }
            else {
                Toast.makeText(activity, auctionRest.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }
        // disable progress bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
