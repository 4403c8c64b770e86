/*
 * Cancels a booking: token, auction id, the cancellation fee and locale are sent along with page 1
 * and size 50, and the reply is read as a LastBookingsResult. On success the activity ends with
 * RESULT_OK right away; on a null result or an error code it shows a retry or the server's error
 * message and stays open. The progress bar is hidden 500 ms after the result, or at once on
 * cancellation.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.LastBookingsResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CancelBookingRequest extends AsyncTask<Void, Void, LastBookingsResult> {
    private Activity activity;
    private Long auctionId;
    private String token;
    private BigDecimal cancellationFee;
    private String locale;
    private View progressBar;
    private final String pathExt = "/v2/berthReservation/bookingCancellation";

    public CancelBookingRequest(Activity activity, String token,
                                Long auctionId, BigDecimal cancellationFee,
                                String locale, View progressBar) {

        this.token = token;
        this.auctionId = auctionId;
        this.cancellationFee = cancellationFee;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LastBookingsResult doInBackground(Void... voids) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", this.token);
            // A null auctionId or cancellationFee throws here; the catch turns it into null,
            // reported with the retry message.
            params.put("auctionId", this.auctionId.toString());
            // toPlainString avoids exponent notation: a fee of new BigDecimal("1E+2") is sent as
            // "100", not "1E+2".
            params.put("cancelationFee", this.cancellationFee.toPlainString());
            params.put("page", "1");
            params.put("size", "50");
            params.put("locale", this.locale);
            String resultString = new RestClientRequest(this.pathExt, params).sendRequest();
            return new LastBookingsResult().readJson(this.activity.getApplicationContext(), resultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCancelled(LastBookingsResult lastBookingsResult) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(final LastBookingsResult cancelBookingResult) {
        super.onPostExecute(cancelBookingResult);
        if (cancelBookingResult == null) {
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        } else if (cancelBookingResult.getErrorCode() != null) {
            Toast.makeText(activity, cancelBookingResult.getError(), Toast.LENGTH_SHORT).show();
        } else {
            // Finishes before the delayed hide runs; the runnable still hides the bar 500 ms
            // later.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
