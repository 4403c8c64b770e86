/*
 * Registers a private account and, if the server accepts it, logs the new user in straight away.
 * doInBackground sends the registration fields with the password hashed and reads the reply as a
 * SimpleResult. onPostExecute either reports a failure and unlocks the form, or starts a
 * LoginRequest with the same email and plain password. The login button and progress view are
 * passed on, so the progress view stays visible across both requests.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.Registration;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.fenraro.myseaapp.util.HashUtil;

import java.util.HashMap;
import java.util.Map;

public class RegistrationRequest extends AsyncTask<Void, Void, SimpleResult> {

    private Registration registration;
    private Activity activity;
    private MySeaApp app;
    private Button loginButton;
    private View loginProgressBar;
    private final String pathExt = "/v1/auth/registration/private";


    public RegistrationRequest(Activity activity, MySeaApp app, Registration registration, Button loginButton, View loginProgressBar) {
        super();
        this.activity = activity;
        this.app = app;
        this.registration = registration;
        this.loginButton = loginButton;
        this.loginProgressBar = loginProgressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Without network the task is cancelled before doInBackground and the button is unlocked.
        // There is no onCancelled override, so the progress view stays as it was.
        if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
            enableButton(loginButton);
            cancel(true);
        }else{
            this.loginProgressBar.setVisibility(ProgressBar.VISIBLE);
        }
    }

    @Override
    protected SimpleResult doInBackground(Void ... params) {
        try{

            Map<String, String> request = new HashMap<String, String>();
            request.put("email", registration.getEmail());
            request.put("password", HashUtil.md5(registration.getPassword()));
            request.put("name", registration.getName());
            request.put("surname", registration.getSurname());
            request.put("locale", registration.getLocale());
            request.put("country", registration.getCountry());
            // The boolean is sent as the text "true" or "false".
            request.put("news", registration.isNews()+"");

            RestClientRequest rcr = new RestClientRequest(pathExt, request);
            String jsonString = rcr.sendRequest();

            SimpleResult result = new SimpleResult().readResultAsBoolean(jsonString);

            //If we receive any information we have to enabled the button
            if(result == null)
                return null;
            else if(result.getErrorCode() != null)
               enableButton(loginButton);
            // A null result means the reply could not be read, and it is shown as a generic retry
            // message. A result with an error code is still returned, so onPostExecute can show
            // its message.
            return result;

        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult simpleResult) {
        super.onPostExecute(simpleResult);

        if(simpleResult==null){
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_LONG).show();
            enableButton(loginButton);
            loginProgressBar.setVisibility(ProgressBar.GONE);

        }else{
            if(simpleResult.getErrorCode()!=null){
                Toast.makeText(activity, simpleResult.getError(), Toast.LENGTH_SHORT).show();
                enableButton(loginButton);
                loginProgressBar.setVisibility(ProgressBar.GONE);
            }else{
                // The email doubles as the login name. The raw password is passed because
                // LoginRequest applies HashUtil.md5 itself.
                LoginRequest loginRequest = new LoginRequest(activity, app, registration.getEmail(), registration.getPassword(), loginButton, loginProgressBar);
                loginRequest.execute();
            }
        }

    }

    /**
     * The null check lets the task also run without a button.
     */
    private void enableButton(Button loginButton){
        if(loginButton!=null) loginButton.setClickable(true);
    }

}
