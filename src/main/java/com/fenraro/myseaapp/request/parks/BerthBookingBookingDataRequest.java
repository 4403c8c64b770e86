/*
 * Fetches the data of one berth booking by id and routes the parsed auction to the next step,
 * chosen by the calling activity and the runFromOnResume flag. doInBackground sends the token,
 * booking id and locale, and turns any exception into null. onPostExecute then shows an error
 * toast, hands the auction to the current activity, or stores it on the application and opens the
 * booking confirmation screen. The progress bar is shown only when the network is available. It is
 * hidden by onCancelled or, 500 ms after the result is handled, by onPostExecute.
 */
package com.fenraro.myseaapp.request.parks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookingConfirmationActivity;
import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingPaidResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class BerthBookingBookingDataRequest extends AsyncTask<Void, Void, BookingPaidResult> {

    private Activity activity;
    private View progressBar;
    private final String pathExt = "/v2/berthReservation/bookingData";
    private String token;
    private String bookingId;
    private String locale;
    private boolean runFromOnResume;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * runFromOnResume selects the check before a payment: with ChoosePaymentOptionActivity the
     * result goes back to that activity instead of opening the confirmation screen.
     */
    public BerthBookingBookingDataRequest(Activity activity,
                                          SecurityContext securityContext, String bookingId, View progressBar, boolean runFromOnResume) {
        this.token = securityContext.getToken();
        this.locale = securityContext.getUser().getLocale();
        this.bookingId = bookingId;
        this.activity = activity;
        this.progressBar = progressBar;
        this.runFromOnResume = runFromOnResume;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With no network the task is cancelled, and onCancelled runs instead of onPostExecute.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BookingPaidResult doInBackground(Void... params) {
        try {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("token", token);
            parameters.put("bookingId", bookingId);
            parameters.put("locale", locale);

            RestClientRequest request = new RestClientRequest(pathExt, parameters);
            String jsonString = request.sendRequest();
            // The parser receives the activity along with the JSON.
            BookingPaidResult result = new BookingPaidResult().readJson(jsonString, activity);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hides the bar at once, because a cancelled task never reaches onPostExecute.
     */
    @Override
    protected void onCancelled(BookingPaidResult result) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(BookingPaidResult result) {
        super.onPostExecute(result);
        // A null result, from any exception, finishes the activity with RESULT_OK and
        // berthBookedCode true, except for the check before a payment, which shows an error and
        // leaves the activity open.
        if (result == null && runFromOnResume) {
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        } else if (result == null) {
            Intent intent = new Intent();
            intent.putExtra("berthBookedCode", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // A server error code shows the server's error text and starts no screen.
            if (result.getErrorCode() != null) {
                Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
            } else {
                // The push-decision activity is checked first, so it gets the auction whatever
                // runFromOnResume is. With runFromOnResume set, any activity other than the
                // payment-options one falls through to the confirmation screen.
                if (activity instanceof BookingPushDecisionActivity) {
                    ((BookingPushDecisionActivity) activity).fillParameters(result.getAuction());
                } else if (runFromOnResume && activity instanceof ChoosePaymentOptionActivity) {
                    ((ChoosePaymentOptionActivity) activity).onBookingCheckResponse(result.getAuction());
                } else {
                    // The auction is handed over through the application rather than the intent,
                    // and the confirmation screen is started for a result with request code 29.
                    Intent intent = new Intent(activity, BookingConfirmationActivity.class);
                    MySeaApp application = (MySeaApp) activity.getApplication();
                    application.setAuctionForPayment(result.getAuction());
                    activity.startActivityForResult(intent, 29);
                }
            }
        }

        // Runs on every non-cancelled outcome, including the one that finishes the activity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
