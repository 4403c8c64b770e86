/*
 * Refreshes the session by posting a token and locale to get a security context, then decides
 * where the app goes next. Being offline or getting no usable reply reveals an error message and a
 * retry button. On success, doInBackground stores the context on the application and starts a
 * catalog request before returning. onPostExecute then opens BerthBookingActivity and finishes the
 * current screen a second later. A context carrying an error code leads to a new login with saved
 * credentials or, without them, back to the initial screen.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.InitialScreenActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.berthbooking.CatalogsRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for retrieving SecurityContext in case token is changed
 *
 */
public class SecurityContextRequest extends AsyncTask<Void, Void, SecurityContext> {
    private final String pathExt;
    private String token;
    private String locale;
    private View progressBar;
    private Activity activity;
    private MySeaApp app;
    private TextView errorMessage;
    private View retryButton;

    public SecurityContextRequest(String token, String locale, View progressBar, MySeaApp app, Activity activity, View retryButton, 
            TextView errorMessage) {
        this.pathExt = "/v1/auth/getSecurityContext";
        this.token = token;
        this.locale = locale;
        this.progressBar = progressBar;
        this.app = app;
        this.activity = activity;
        this.retryButton = retryButton;
        this.errorMessage = errorMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Offline cancels before the request, so only the no-connection message and retry button
        // appear and the progress bar is never shown.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity, false)) {
            cancel(true);
            showErrorButton(activity.getString(R.string.no_internet_connection));
        } else {
            // Clears the error views left by an earlier failed attempt before retrying.
            retryButton.setVisibility(View.GONE);
            errorMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SecurityContext doInBackground(Void... params) {
        try {
            Map<String, String> postParams = new HashMap<String, String>();
            postParams.put("token", token);
            postParams.put("locale", locale);
            RestClientRequest restClientRequest = new RestClientRequest(pathExt, postParams);
            String responseFromServer = restClientRequest.sendRequest();
            SecurityContext sc = new SecurityContext().readSCFromString(responseFromServer);

            // A rejected token comes back as an error context, which onPostExecute answers with a fresh login.
            if (sc != null && sc.getErrorCode() == null) {
                app.setSc(sc, responseFromServer);
                // CatalogsRequest uses the locale of the returned user rather than the locale
                // passed to this task.
                new CatalogsRequest(activity, token, sc.getUser().getLocale(), progressBar).sendRequest();
            }
            return sc;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(SecurityContext sc) {
        super.onPostExecute(sc);
        // Null means an exception was thrown or the reply could not be read.
        if (sc == null) {
            progressBar.setVisibility(View.GONE);
            showErrorButton(activity.getString(R.string.error_try_again));

        } else if (sc.getErrorCode() != null) {
            // Saved credentials default to empty strings, and blank values skip the automatic
            // login.
            SharedPreferences preferences = activity.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            String username = preferences.getString("username", "");
            String password = preferences.getString("password", "");

            if (!username.trim().isEmpty() && !password.trim().isEmpty()) {
                // LoginRequest takes over the same progress bar, which is why it is not hidden
                // here.
                new LoginRequest(activity, app, username, password, null, progressBar).execute();
            } else {
                Toast.makeText(activity, sc.getError(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, InitialScreenActivity.class);
                activity.startActivity(intent);
                progressBar.setVisibility(View.GONE);
            }

        } else {
            Intent intent = new Intent(activity, BerthBookingActivity.class);
            activity.startActivity(intent);
            // The current activity is finished one second after the next one starts, together with
            // hiding the progress bar.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    activity.finish();
                }
            }, 1000L);
        }
    }


    /**
     * Does nothing unless both the retry button and the message view were supplied.
     */
    private void showErrorButton(String error) {
        if (retryButton != null && errorMessage != null) {
            errorMessage.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            errorMessage.setText(error);
        }
    }
}
