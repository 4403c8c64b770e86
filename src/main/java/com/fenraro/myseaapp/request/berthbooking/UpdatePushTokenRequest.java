/*
 * Registers a push token for the logged-in user on the server in the background, with no progress
 * view and no handling of the reply. The constructor reads the session token and the user's locale
 * from the security context right away, so that context and its user must be non-null when the
 * task is created.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class UpdatePushTokenRequest extends AsyncTask<Void, Void, SimpleResult> {
    public final String pathExt = "/v1/user/setPushToken";

    private String token;
    private String locale;
    private String pushToken;
    private Activity activity;


    public UpdatePushTokenRequest(Activity activity, SecurityContext sc, String pushToken) {
        super();

        this.token = sc.getToken();
        this.locale = sc.getUser().getLocale();
        this.pushToken = pushToken;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Without a network connection the task is cancelled and the registration is skipped for
        // this call.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
            return;
        }
    }

    @Override
    protected SimpleResult doInBackground(Void... arg0) {
        SimpleResult clientResult = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", this.token);
            map.put("pushToken", this.pushToken);
            map.put("locale", this.locale);
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, map);
            String response = clientRequest.sendRequest();
            // The parsed result, or null after any exception, reaches onPostExecute, which only
            // calls the superclass.
            clientResult = new SimpleResult().readResultAsBoolean(response);
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }

    @Override
    protected void onPostExecute(SimpleResult simpleResult) {
        super.onPostExecute(simpleResult);
    }
}
