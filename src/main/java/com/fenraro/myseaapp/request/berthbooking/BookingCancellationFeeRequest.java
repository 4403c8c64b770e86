/*
 * Loads the cancellation fee for one auction: token, auction id and locale are sent and the reply
 * is read into a BookingCancellationFeeResult. A non-null result goes to showCancellationDialog
 * when the host is a CancellationPolicyActivity; a null result, from any exception, shows nothing.
 * The progress bar is shown before the request and hidden 500 ms after the result, or at once if
 * the task is cancelled.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.activities.CancellationPolicyActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingCancellationFeeResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class BookingCancellationFeeRequest extends
        AsyncTask<Void, Void, BookingCancellationFeeResult> {
    private final String pathExt = "/v2/berthReservation/bookingCancellationFee";
    private Activity activity;
    private String auctionId;
    private String token;
    private String locale;
    private View progressBar;

    public BookingCancellationFeeRequest(Activity activity, String token,
                                         String auctionId, String locale, View progressBar) {

        this.token = token;
        this.auctionId = auctionId;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling here makes AsyncTask call onCancelled instead of onPostExecute, so the bar is
        // shown only when a network is available.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BookingCancellationFeeResult doInBackground(Void... params) {
        try {
            BookingCancellationFeeResult result;
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("token", token);
            paramsMap.put("auctionId", auctionId);
            paramsMap.put("locale", locale);
            String resultString = new RestClientRequest(pathExt, paramsMap).sendRequest();
            result = new BookingCancellationFeeResult().readResult(resultString);
            // A parse failure or any exception leads to null, which onPostExecute ignores apart
            // from hiding the bar.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCancelled(BookingCancellationFeeResult result) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(BookingCancellationFeeResult result) {
        super.onPostExecute(result);
        if (result != null && activity instanceof CancellationPolicyActivity) {
            ((CancellationPolicyActivity) activity).showCancellationDialog(result);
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
