/*
 * Asks the server for a park ticket proposal for one offer, start date and yacht length. On
 * success it opens the booking screen with the proposal and the chosen yacht. The token and locale
 * come from the application's security context at construction, so the context and its user must
 * be set before this task is created. doInBackground maps any exception to null. onPostExecute
 * shows a retry toast for null and the server's error text for an error code.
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
import com.fenraro.myseaapp.activities.BookParkTicketActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.ParkOfferDetailsRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class ParkTicketProposalRequest extends AsyncTask<Void, Void, ParkOfferDetailsRest> {
    private Activity activity;
    private View progressBar;
    private final String pathExt = "/v2/parks/parkTicketProposal";
    private String token;
    private String locale;
    private String parkId;
    private String offerId;
    private YachtRest yachtRest;
    private String dateFrom;

    /**
     * Reads the token and locale from the application now, not when the request runs.
     */
    public ParkTicketProposalRequest(Activity activity, String parkId, String offerId, String dateFrom, YachtRest yacht, View progressBar) {
        MySeaApp application = (MySeaApp) activity.getApplication();
        this.token = application.getSecurityContext().getToken();
        this.parkId = parkId;
        this.offerId = offerId;
        this.dateFrom = dateFrom;
        this.yachtRest = yacht;
        this.locale = application.getSecurityContext().getUser().getLocale();
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Offline, the task is cancelled, and onCancelled runs instead of onPostExecute.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ParkOfferDetailsRest doInBackground(Void... params) {
        try {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("token", this.token);
            parameters.put("parkId", this.parkId);
            parameters.put("offerId", this.offerId);
            // Only the yacht's length is sent; the whole yacht object travels on to the next
            // screen.
            parameters.put("boatLength", this.yachtRest.getLength().toPlainString());
            parameters.put("dateFrom", this.dateFrom);
            parameters.put("locale", this.locale);

            RestClientRequest request = new RestClientRequest(pathExt, parameters);
            String jsonString = request.sendRequest();
            ParkOfferDetailsRest result = new ParkOfferDetailsRest().readJson(jsonString);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Needed because a cancelled task never reaches the delayed hide in onPostExecute.
     */
    @Override
    protected void onCancelled(ParkOfferDetailsRest result) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(final ParkOfferDetailsRest result) {
        super.onPostExecute(result);
        if(result == null) {
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG)
                    .show();
        }
        else {
            if(result.getErrorCode() != null) {
                Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
            }
            else {
                // Both the proposal and the yacht are put as intent extras, so both types must be
                // Serializable or Parcelable; request code 525 identifies the result.
                Intent intent = new Intent(activity, BookParkTicketActivity.class);
                intent.putExtra("parkTicketDetails", result);
                intent.putExtra("parkOfferChosenYacht", this.yachtRest);
                activity.startActivityForResult(intent, 525);
            }
        }

        // Runs after every handled result, success or error, hiding the bar 500 ms later on the
        // main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
