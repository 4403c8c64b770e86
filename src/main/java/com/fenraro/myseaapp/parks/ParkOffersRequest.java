/*
 * Fetches berth offers for one park on a background thread and, on success, opens
 * ParkOffersActivity with them. The constructor captures the token, locale, yacht and formatted
 * start date. onPreExecute runs on the UI thread and either cancels the task or shows the progress
 * bar. doInBackground posts the parameters and parses the reply, and onPostExecute then shows a
 * toast or opens the next screen. A task cancelled before it runs ends in onCancelled instead,
 * which only hides the progress bar.
 */
package com.fenraro.myseaapp.parks;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ParkOffersActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.ParkSearchResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ParkOffersRequest extends AsyncTask<Void, Void, ParkSearchResult> {

    private Activity activity;
    private final String pathExt = "/v2/parks/searchParkOffers";
    private String token;
    private String parkId;
    private String dateFrom;
    private YachtRest chosenYacht;
    private String locale;
    /**
     * Two-digit day and month and a four-digit year, separated by dots; the constructor uses it
     * once to turn the Date into the dateFrom parameter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    private View progressBar;

    public ParkOffersRequest(Activity activity, SecurityContext sc, String parkId, Date dateFrom, YachtRest chosenYacht, View progressBar) {
        this.token = sc.getToken();
        this.parkId = parkId;
        this.dateFrom = sdf.format(dateFrom);
        this.chosenYacht = chosenYacht;
        this.locale = sc.getUser().getLocale();
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            // Cancelling before execution sends completion to onCancelled rather than
            // onPostExecute, so no error toast appears when the network is missing.
            this.cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ParkSearchResult doInBackground(Void... arg0) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("parkId", parkId);
            // toPlainString avoids exponent notation, so a length held as 1.2E+1 is sent as "12".
            map.put("length", chosenYacht.getLength().toPlainString());
            map.put("dateFrom", dateFrom);
            map.put("locale", locale);

            String returnValue = new RestClientRequest(pathExt, map).sendRequest();

            return new ParkSearchResult().parseJsonObject(returnValue);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCancelled(ParkSearchResult result) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(ParkSearchResult result) {
        super.onPostExecute(result);
        // null means the request threw. A non-null error code means the server answered with an
        // error, and its text is shown as is.
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        } else if (result.getErrorCode() != null) {
            Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(activity, ParkOffersActivity.class);
            i.putExtra("parkId", parkId);
            i.putExtra("parkOfferChosenYacht", chosenYacht);
            i.putExtra("parkOffers", result);
            activity.startActivityForResult(i, 637);
        }
        // The bar is hidden half a second later in every branch; the no-argument Handler posts to
        // the current thread's looper, which here is the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
