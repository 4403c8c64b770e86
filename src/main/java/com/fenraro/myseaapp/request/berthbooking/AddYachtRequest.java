/*
 * Registers a new yacht with the server: the constructor marks the YachtRest active and wraps it
 * with token and locale into an AddNewYachtRest body, which doInBackground posts. Any parsed
 * security context, even one with an error code, is stored in the app, and when both phone fields
 * were given a profile update with that phone follows on the same background thread. onPostExecute
 * shows the server error or a retry message on failure; on success it finishes the activity after
 * 500 ms, when the progress bar is also hidden.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.AddNewYachtRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.UpdateUserProfileRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

public class AddYachtRequest extends AsyncTask<Void, Void, SecurityContext> {

    private Activity activity;
    private AddNewYachtRest addNewYachtRest;
    private View progressBar;
    private String phone;
    private String countryCode;
    private final String pathExt = "/v1/berthReservation/addYacht";

    public AddYachtRequest(Activity activity,
                           String token,
                           YachtRest yachtRest,
                           String locale,
                           View progressBar) {
        // Changes the caller's object at construction, before any request is sent, so it stays
        // active even if the task is never run or fails.
        yachtRest.setActive(true);
        this.addNewYachtRest = new AddNewYachtRest(token, locale, yachtRest);
        this.activity = activity;
        this.progressBar = progressBar;
    }

    public AddYachtRequest(Activity activity,
                           String token,
                           YachtRest yachtRest,
                           String locale,
                           View progressBar,
                           String countryCode,
                           String phone) {
        // The shorter constructor leaves phone and countryCode null, which skips the phone update
        // in doInBackground.
        this(activity, token, yachtRest, locale, progressBar);
        this.countryCode = countryCode;
        this.phone = phone;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SecurityContext doInBackground(Void... voids) {
        SecurityContext resultSC = null;
        try {
            // Exceptions from sending or parsing are caught below and yield null, which
            // onPostExecute reports with the retry message.
            String resultString = new RestClientRequest(this.pathExt, this.addNewYachtRest).sendRequest();
            resultSC = new SecurityContext().readSCFromString(resultString);
            // The returned context is stored in the app; the phone is updated only when both
            // phone fields are non-blank.
            if(resultSC != null) {

                MySeaApp app = (MySeaApp) activity.getApplication();
                app.setSc(resultSC, resultString);
                if(this.phone != null && !this.phone.trim().isEmpty() &&
                        this.countryCode != null && !this.countryCode.trim().isEmpty()) {
                    // update user phone if given
                    User currentUser = new User();
                    currentUser.setPhoneCountryCode(this.countryCode);
                    currentUser.setPhone(this.phone);
                    // Runs inside the try, so an exception here is caught and printed while the
                    // context already stored is still returned.
                    new UpdateUserProfileRequest(this.activity, app, currentUser, null, null).sendRequest();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultSC;
    }

    @Override
    protected void onPostExecute(final SecurityContext securityContext) {
        super.onPostExecute(securityContext);
        // A failed request or a server error keeps the screen open and says why.
        if (securityContext == null || securityContext.getErrorCode() != null) {
            Toast.makeText(activity, securityContext == null ? activity.getString(R.string.error_try_again) : securityContext.getError(), Toast.LENGTH_LONG).show();
        }
        // disable progress bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-checks the same success condition because this runnable runs 500 ms later on
                // the main thread; only success closes the screen.
                if (securityContext != null && securityContext.getErrorCode() == null) {
                    activity.finish();
                }
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
