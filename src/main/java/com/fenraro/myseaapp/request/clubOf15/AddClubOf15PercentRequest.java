/*
 * Sends a club-of-15 proof request to the server and records the outcome on the yacht being
 * edited. The reply is read as a boolean. A true answer sets the yacht held by the application to
 * REQUESTED, and any reply closes the screen half a second later.
 */
package com.fenraro.myseaapp.request.clubOf15;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.ClubOf15PercentStatusType;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.persistence.rest.clubOf15.ClubOf15Request;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

public class AddClubOf15PercentRequest extends AsyncTask<Void, Void, SimpleResult> {

    private Activity activity;
    private ClubOf15Request clubOf15Request;
    private View progressBar;

    private final String pathExt = "/v1/berthReservation/addClubOf15Proof";

    public AddClubOf15PercentRequest(Activity activity, ClubOf15Request clubOf15Request, View progressBar) {
        super();
        this.progressBar = progressBar;
        this.activity = activity;
        this.clubOf15Request = clubOf15Request;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With no network the task is cancelled before the background step, and onPostExecute is
        // not called.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SimpleResult doInBackground(Void... params) {
        try {
            RestClientRequest addClubOf15Request = new RestClientRequest(pathExt, clubOf15Request);
            String result = addClubOf15Request.sendRequest();
            // An exception while sending or reading is printed and turns into null.
            return new SimpleResult().readResultAsBoolean(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);

        // A null result, from an exception or a missing reply, hides the progress bar, shows a
        // failure message and leaves the screen open.
        if (result != null) {
            // A false answer leaves the yacht's status unchanged but still closes the screen
            // below.
            if(result.getBooleanResult()) {
                MySeaApp application = (MySeaApp)this.activity.getApplication();
                application.getYachtForEdit().setClubOf15ProcentStatus(ClubOf15PercentStatusType.REQUESTED);
            }

            // The bar is hidden and the screen finished together, 500 ms after the reply arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    activity.finish();
                }
            }, 500);
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
        }
    }
}
