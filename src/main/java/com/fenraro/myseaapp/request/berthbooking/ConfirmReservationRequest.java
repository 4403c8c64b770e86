/*
 * Sends a berth reservation confirmation, either the full reservation body or the payment-only
 * body, and reads the server reply into an AuctionRest. Which body is sent depends on the
 * constructor used, since each one sets only one of the two fields. On success the result either
 * starts loading the user's saved cards for payment or opens the table reservation screen; on an
 * error the message is shown, and error code 5101 makes BookYourBerthActivity send a new request.
 * The reply, even when null, is stored on MySeaApp as the auction for payment.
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
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.activities.BookingTableReservation;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.persistence.request.ConfirmJustPaymentRequestRest;
import com.fenraro.myseaapp.persistence.request.ConfirmReservationRequestRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.tokenisation.AllUserCardsRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

/**
 * Request for confirming berth booking reservation.
 */
public class ConfirmReservationRequest extends AsyncTask<Void, Void, AuctionRest> {

    private final String pathExt = "/v1/berthReservation/confirmReservation";
    private final String pathJustPaymentExt = "/v3/berthReservation/confirmReservationJustPayment";

    private ConfirmReservationRequestRest confirmReservationRequestRest;
    private ConfirmJustPaymentRequestRest confirmJustPaymentRequest;

    private Activity activity;
    private View progressBar;

    public ConfirmReservationRequest(Activity a, ConfirmReservationRequestRest rest, View progressBar) {
        this.activity = a;
        this.progressBar = progressBar;
        this.confirmReservationRequestRest = rest;
    }

    public ConfirmReservationRequest(Activity a, ConfirmJustPaymentRequestRest rest, View progressBar) {
        this.activity = a;
        this.progressBar = progressBar;
        this.confirmJustPaymentRequest = rest;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(! CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected AuctionRest doInBackground(Void... p) {
        try {
            RestClientRequest request;
            String jsonString;
            // The full-reservation body is checked first; after it is sent the field is set to
            // null.
            if (confirmReservationRequestRest != null) {
                request = new RestClientRequest(
                        pathExt, confirmReservationRequestRest);
                jsonString = request.sendRequest();
                confirmReservationRequestRest = null;
            } else {
                if (confirmJustPaymentRequest != null) {
                    request = new RestClientRequest(
                            pathJustPaymentExt, confirmJustPaymentRequest);
                    jsonString = request.sendRequest();
                } else {
                    // With neither body set no request is made and readJson receives null.
                    jsonString = null;
                }
            }
            AuctionRest res = new AuctionRest().readJson(activity, jsonString);
            return res;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(final AuctionRest auction) {
        super.onPostExecute(auction);

        MySeaApp application= (MySeaApp)activity.getApplication();
        // Stored before any checks, so a failed request leaves null as the auction for payment.
        application.setAuctionForPayment(auction);

        if(auction != null) {
            if(auction.getErrorCode() == null) {
                // A non-table reservation goes on to card selection: AllUserCardsRequest gets the
                // auction id and the same progress view, and the early return skips the delayed
                // hide below, so the progress view stays visible while that request runs.
                if(!auction.getTableReservation()) {
                    Intent takingPaymentInforIntent = new Intent(activity, ChoosePaymentOptionActivity.class);
                    AllUserCardsRequest payemntRequest = new AllUserCardsRequest(
                            application.getSecurityContext(),
                            activity,
                            auction.getAuctionId(),
                            progressBar);
                    payemntRequest.execute();
                    return;
                } else {
                    Intent intent = new Intent(activity, BookingTableReservation.class);
                    // The activity receives the outcome in onActivityResult with request code 55.
                    activity.startActivityForResult(intent, 55);
                }
            } else {
                Toast.makeText(activity, auction.getError(), Toast.LENGTH_LONG).show();
                // The cast requires the host activity to be a BookYourBerthActivity whenever the
                // server answers with code 5101.
                if (auction.getErrorCode() == 5101) {
                    ((BookYourBerthActivity)activity).sendNewRequest();
                }
            }
        } else {
            Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                if (auction != null && auction.getErrorCode() != null && auction.getErrorCode() == 5101) {
                    ((BookYourBerthActivity)activity).sendNewRequest();
                }

            }
        }, 500);
    }

}
