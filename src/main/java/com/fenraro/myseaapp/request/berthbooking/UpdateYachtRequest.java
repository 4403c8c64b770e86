/*
 * Saves a yacht's data on the server and, optionally, the user's phone number, refreshing the
 * application's security context from each reply. doInBackground posts an UpdateYachtRest body and
 * stores the returned context with setSc. When a non-blank phone and country code were given, it
 * then sends a profile update on the same background thread and stores that context too.
 * onPostExecute reports failures and closes the activity after a successful save.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.persistence.rest.berthbooking.UpdateYachtRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.request.UpdateUserProfileRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

public class UpdateYachtRequest extends AsyncTask<Void, Void, SecurityContext> {
    private final String pathExt = "/v1/berthReservation/updateYacht";

    private UpdateYachtRest yacht;
    private Activity activity;
    private View progressBar;
    /**
     * Only the second constructor sets these; with the first they stay null and the phone update
     * is skipped.
     */
    private String countryCode;
    private String phone;

    public UpdateYachtRequest(Activity activity, String token, YachtRest yacht, String locale, View progressBar) {
        super();
        // Token, locale and yacht are wrapped into one request body at construction.
        this.yacht = new UpdateYachtRest(token, locale, yacht);
        this.activity = activity;
        this.progressBar = progressBar;
    }

    public UpdateYachtRequest(Activity activity, String token, YachtRest yacht, String locale, View progressBar, String countryCode, String phone) {
        super();
        this.yacht = new UpdateYachtRest(token, locale, yacht);
        this.activity = activity;
        this.progressBar = progressBar;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
            return;
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SecurityContext doInBackground(Void... arg0) {
        SecurityContext clientResult = null;
        try {
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, this.yacht);
            String response = clientRequest.sendRequest();
            clientResult = new SecurityContext().readSCFromString(response);
            MySeaApp app = (MySeaApp) activity.getApplication();
            // setSc runs only for a parsed, non-null context, along with the raw response text.
            if (clientResult != null) {
                app.setSc(clientResult, response);
            }

            // The phone update needs the yacht save to have parsed and both phone and country code
            // to be non-blank; for example, a phone of three spaces is empty after trim and skips
            // it.
            if (clientResult != null && this.phone != null && !this.phone.trim().isEmpty() && this.countryCode != null && !this.countryCode.trim().isEmpty() ) {
                User user = new User();
                user.setPhoneCountryCode(this.countryCode);
                user.setPhone(this.phone);
                // The profile request is sent synchronously here, not as a separate task, so it
                // runs on this background thread after the yacht save.
                UpdateUserProfileRequest updatePhoneRequest = new UpdateUserProfileRequest(this.activity, app, user, null, null);
                String response2 = updatePhoneRequest.sendRequest();
                // An empty or blank second reply keeps the context from the yacht save as the
                // result.
                if (response2 != null && !response2.trim().isEmpty()) {
                    clientResult = new SecurityContext().readSCFromString(response2);
                    app.setSc(clientResult, response);
                }
            }
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }

    @Override
    protected void onPostExecute(final SecurityContext rest) {
        super.onPostExecute(rest);
        // A failed request or a server error keeps the screen open and says why.
        if (rest == null || rest.getErrorCode() != null) {
            Toast.makeText(activity, rest == null ? activity.getString(R.string.error_try_again) : rest.getError(), Toast.LENGTH_LONG).show();
        }
        // Finishes the activity after 500 ms only when the yacht was saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rest != null && rest.getErrorCode() == null) {
                    activity.finish();
                }
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
