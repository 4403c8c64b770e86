/*
 * Asks the server to start a PayPal payment for the given body and, when a PayPal id comes back
 * with no error code, passes the result to ChoosePaymentOptionActivity under the PAYPAL option
 * name. A missing result or missing PayPal id shows a generic retry message, and the progress view
 * is hidden 500 ms after either outcome.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.commons.PaymentOption;
import com.fenraro.myseaapp.persistence.rest.InitPaypalPaymentResult;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.InitPaypalPaymentRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

/**
 * Request initialising a PayPal payment.
 */

public class InitPaypalRequest extends AsyncTask<Void, Void, InitPaypalPaymentResult> {
    private final String pathExt = "/v1/berthReservation/initPaypalPayment";
    private ChoosePaymentOptionActivity activity;
    private SecurityContext sc;
    private View progressBar;
    private InitPaypalPaymentRest initPaypalPaymentRest;

    public InitPaypalRequest(SecurityContext sc, ChoosePaymentOptionActivity activity, InitPaypalPaymentRest initPaypalPaymentRest, View progressBar) {
        this.sc = sc;
        this.activity = activity;
        this.progressBar = progressBar;
        this.initPaypalPaymentRest = initPaypalPaymentRest;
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
    protected InitPaypalPaymentResult doInBackground(Void... p) {
        try {

            RestClientRequest req = new RestClientRequest(pathExt, initPaypalPaymentRest);
            String jsonResult = req.sendRequest();
            InitPaypalPaymentResult result = new InitPaypalPaymentResult().readResult(jsonResult);
            result = result.readResult(jsonResult);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(final InitPaypalPaymentResult result) {
        super.onPostExecute(result);

        // The server's error text is shown only when a PayPal id is also present; a reply with an
        // error code but no id falls through to the generic message.
        if(result != null && result.getPaypalId() != null) {
            if (result.getErrorCode() != null) {
                Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
            } else {
                // The activity receives the enum constant's name, the string "PAYPAL", rather than
                // the enum value.
                activity.goToPaymentDetailsOnClick(PaymentOption.PAYPAL.name(), result);
            }
        } else {
            Toast mToast = Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG);
            mToast.show();
        }
        // There is no early return above, so the progress view is hidden after 500 ms even after
        // the result is handed to the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
