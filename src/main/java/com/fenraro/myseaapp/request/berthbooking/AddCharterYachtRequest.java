/*
 * Adds a charter yacht by its code: the code, token and locale are sent to the server off the UI
 * thread, and the returned security context replaces the app's stored one when it carries no error
 * code. The caller's YachtRest is shared, so on failure its charter code is set back to null and
 * the code field on screen is emptied. On success the host activity is finished with result code
 * 31 half a second after the response, when the progress bar is also hidden.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class AddCharterYachtRequest extends AsyncTask<Void, Void, SecurityContext> {

    private String token;
    /**
     * Owned by the caller; its charter code is read for the request and cleared on failure, so the
     * caller sees that change.
     */
    private YachtRest yacht;
    private Activity activity;
    private String locale;
    private View progressBar;
    private final String pathExt = "/v1/berthReservation/addCharterYacht";

    public AddCharterYachtRequest(Activity activity,
                                  String token,
                                  YachtRest yacht,
                                  String locale,
                                  View progressBar) {
        this.activity = activity;
        this.token = token;
        this.yacht = yacht;
        this.locale = locale;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With no network the task is cancelled before the bar is shown, and AsyncTask then calls
        // onCancelled instead of onPostExecute, so nothing else here runs.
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
        // Any exception, such as one from a null yacht, is caught and printed, and the task
        // returns whatever context was parsed so far, usually null.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", this.token);
            params.put("charterYachtCode", this.yacht.getCharterYachtCode());
            params.put("locale", this.locale);
            String resultString = new RestClientRequest(this.pathExt, params).sendRequest();
            resultSC = new SecurityContext().readSCFromString(resultString);
            // Only an error-free context replaces the stored one, so a rejected code leaves the
            // app's stored context unchanged.
            if(resultSC != null && resultSC.getErrorCode() == null) {
                MySeaApp app = (MySeaApp) activity.getApplication();
                app.setSc(resultSC, resultString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultSC;
    }

    @Override
    protected void onPostExecute(final SecurityContext sc) {
        super.onPostExecute(sc);
        // A null context means sending or parsing failed; both failure branches undo the entered
        // code so the form does not keep a code that was not added.
        if (sc == null) {
            ((TextView)this.activity.findViewById(R.id.yacht_specification_yacht_code)).setText("");
            this.yacht.setCharterYachtCode(null);
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_LONG).show();
        }
        else if (sc.getErrorCode() != null) {
            ((TextView)this.activity.findViewById(R.id.yacht_specification_yacht_code)).setText("");
            this.yacht.setCharterYachtCode(null);
            Toast.makeText(this.activity, sc.getError(), Toast.LENGTH_LONG).show();
        }
        // disable progress bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(sc != null && sc.getErrorCode() == null) {
                    activity.setResult(31);
                    activity.finish();
                }
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
