/*
 * Logs in with Facebook profile data instead of a username and password, and reuses LoginRequest
 * for everything except building the request. It uses the constructor without a login button, so
 * the inherited network check has no button to re-enable and the inherited error handling sends
 * the user to InitialScreenActivity. The response goes through manageLoginResponse with the
 * Facebook flag set, which stores the session and triggers the follow-up downloads.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.util.AndroidDensity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LoginFacebookRequest extends LoginRequest {

    private String facebookId;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String picture;
    private final String pathExt = "/v1/auth/connectWithFacebook";


    public LoginFacebookRequest(Activity activity, MySeaApp app, String facebookId, String email, String firstName, String lastName, String gender, String picture, View loginProgressBar) {
        super(activity, app, loginProgressBar);
        this.email = email;
        this.facebookId = facebookId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.picture = picture;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected SecurityContext doInBackground(Void... params) {

        try {

            // Takes the first locale of the device configuration; only its language code is sent,
            // upper-cased, so for example "it" becomes "IT".
            Locale current = activity.getResources().getConfiguration().getLocales().get(0);

            //Request parameters
            Map<String, String> request = new HashMap<String, String>();
            request.put("facebookId", facebookId);
            request.put("email", email);
            request.put("clientType", "ANDROID");
            request.put("firstName", firstName);
            request.put("lastName", lastName);
            request.put("gender", gender);
            request.put("picture", picture);
            request.put("locale", current.getLanguage().toUpperCase());
            // The display density factor is mapped to an AndroidDensity constant, and the
            // constant's name is sent.
            request.put("androidDensity", AndroidDensity.getDensity(activity.getResources().getDisplayMetrics().density).name());

            RestClientRequest rcr = new RestClientRequest(pathExt, request);
            String jsonString = rcr.sendRequest();

            SecurityContext sc = manageLoginResponse(jsonString, true);

            return sc;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Network or parsing exceptions yield null, which the inherited onPostExecute reports as a
        // generic error.
        return null;
    }

    @Override
    protected void onPostExecute(SecurityContext sc) {
        super.onPostExecute(sc);

    }

}
