/*
 * Fetches the data of one park ticket booking by id. On success it either returns the park ticket
 * to the payment-options activity or stores it on the application and opens the park booking
 * confirmation screen. doInBackground sends the token, booking id and locale and maps any
 * exception to null. A null result only shows a retry toast and keeps the activity open. The
 * progress bar is shown only when online and hidden by onCancelled or 500 ms after onPostExecute
 * handles the result.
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
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.activities.ParkBookingConfirmationActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingPaidResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ParkTicketBookingDataRequest extends AsyncTask<Void, Void, BookingPaidResult> {

    private Activity activity;
    private View progressBar;
    private final String pathExt = "/v1/parks/bookingData";
    private String token;
    private String bookingId;
    private String locale;
    private boolean runFromOnResume;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * runFromOnResume marks the check before a payment; it changes the outcome only when the
     * activity is ChoosePaymentOptionActivity.
     */
    public ParkTicketBookingDataRequest(Activity activity,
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
        // Offline, the task is cancelled before the bar appears, and onCancelled runs in place of
        // onPostExecute.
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
            // Parsing uses the same booking result type as berth bookings; onPostExecute reads
            // only its park ticket.
            BookingPaidResult result = new BookingPaidResult().readJson(jsonString, activity);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Needed because a cancelled task skips onPostExecute, which is where the bar is otherwise
     * hidden.
     */
    @Override
    protected void onCancelled(BookingPaidResult result) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(BookingPaidResult result) {
        super.onPostExecute(result);
        // A null result covers both a failed request and a failed parse.
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG)
                    .show();
        } else {
            if (result.getErrorCode() != null) {
                Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
            } else {
                // With runFromOnResume set, any other activity falls through and opens the
                // confirmation screen.
                if (runFromOnResume && activity instanceof ChoosePaymentOptionActivity) {
                    ((ChoosePaymentOptionActivity) activity).onBookingCheckResponse(result.getParkTicket());
                } else {
                    Intent intent = new Intent(activity, ParkBookingConfirmationActivity.class);
                    MySeaApp application = (MySeaApp) activity.getApplication();
                    // The ticket is passed through the application, not the intent, and request
                    // code 832 identifies the returned result.
                    application.setParkTicketForPayment(result.getParkTicket());
                    activity.startActivityForResult(intent, 832);
                }
            }
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
