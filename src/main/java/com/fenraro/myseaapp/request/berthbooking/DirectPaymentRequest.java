/*
 * Charges a booking to a saved card on the server and, on success, hands over to a request that
 * loads the booking data. The two constructors decide the flow: one takes a park offer response
 * whose payload is parsed as the booking id, the other takes a berth booking id directly.
 * onPostExecute checks parkOfferResponse to pick either a park-ticket or a berth-booking follow-up
 * request, passing on the same progress view. On failure it shows the server error or a generic
 * message and hides the progress view after 500 ms.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.request.DirectPaymentRequestRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.persistence.rest.parks.ConfirmParkOfferResponse;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.parks.BerthBookingBookingDataRequest;
import com.fenraro.myseaapp.request.parks.ParkTicketBookingDataRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

/**
 * Request paying a booking directly with a saved card token.
 */
public class DirectPaymentRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v1/berthReservation/directPaymentWithToken";

    private Activity activity;
    private View progressBar;
    private DirectPaymentRequestRest directPaymentRequestRest;
    private ConfirmParkOfferResponse parkOfferResponse;

    public DirectPaymentRequest(Activity a, SecurityContext sc, ConfirmParkOfferResponse parkOfferResponse, String cardId, View progressBar) {
        this.activity = a;
        this.progressBar = progressBar;
        this.parkOfferResponse = parkOfferResponse;
        // The payload must be a decimal long; otherwise Long.parseLong throws
        // NumberFormatException here, in the constructor, before the task can be executed.
        this.directPaymentRequestRest = new DirectPaymentRequestRest(
                sc,
                Long.parseLong(parkOfferResponse.getPayload()),
                cardId);
    }

    /**
     * Leaves parkOfferResponse null, which onPostExecute reads as a berth booking.
     */
    public DirectPaymentRequest(Activity a, SecurityContext sc, Long bookingId, String cardId, View progressBar) {
        this.activity = a;
        this.progressBar = progressBar;
        this.directPaymentRequestRest = new DirectPaymentRequestRest(
                sc,
                bookingId,
                cardId);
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
    protected SimpleResult doInBackground(Void... p) {
        try {
            RestClientRequest request = new RestClientRequest(pathExt, directPaymentRequestRest);
            String jsonString = request.sendRequest();
            // The reply is read as a boolean result; an exception while sending or reading becomes
            // null, which onPostExecute reports with the generic failure text.
            SimpleResult res = new SimpleResult().readResultAsBoolean(jsonString);
            return res;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(SimpleResult simpleResult) {
        super.onPostExecute(simpleResult);

        MySeaApp application= (MySeaApp)activity.getApplication();

        if(simpleResult != null) {
            if(simpleResult.getErrorCode() == null) {
                // The park flow passes on the original payload string, and the berth flow turns
                // the stored booking id back into a string, so each follow-up request gets the id
                // that was just paid.
                if (parkOfferResponse != null) {
                    ParkTicketBookingDataRequest bookingDataRequest = new ParkTicketBookingDataRequest(activity, application.getSecurityContext(), parkOfferResponse.getPayload(), progressBar, false);
                    bookingDataRequest.execute();
                } else {
                    BerthBookingBookingDataRequest bookingDataRequest = new BerthBookingBookingDataRequest(activity, application.getSecurityContext(), directPaymentRequestRest.getBookingId().toString(), progressBar, false);
                    bookingDataRequest.execute();
                }
                // Returning here skips the delayed hide, leaving the progress view visible for the
                // follow-up request.
                return;
            } else {
                Toast.makeText(activity, simpleResult.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);

    }

}
