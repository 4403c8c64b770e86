/*
 * Performs a login and, on success, prepares the local state that the rest of the app reads.
 * doInBackground posts the username with the MD5 hash of the password. manageLoginResponse then
 * parses the reply, stores the session on the application and in MySeaPreferences, and reconciles
 * the locale. It then synchronously downloads catalogs, legal note, POI categories and vouchers,
 * all on the worker thread. onPostExecute turns the outcome into a toast, a return to the initial
 * screen, or an image download that continues the flow.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.InitialScreenActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.berthbooking.CatalogsRequest;
import com.fenraro.myseaapp.util.AndroidDensity;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.fenraro.myseaapp.util.HashUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to login
 */
public class LoginRequest extends AsyncTask<Void, Void, SecurityContext> {

    protected Activity activity;
    protected MySeaApp app;
    private String username;
    private String password;
    private Button loginButton;
    protected View loginProgressBar;
    private final String pathExt = "/v1/auth/login";

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Constructor for subclasses that build their own request parameters; username, password and
     * loginButton stay null.
     */
    public LoginRequest(Activity activity, MySeaApp app, View loginProgressBar) {
        super();
        this.activity = activity;
        this.app = app;
        this.loginProgressBar = loginProgressBar;

    }

    public LoginRequest(Activity activity, MySeaApp app, String username, String password, Button loginButton, View loginProgressBar) {
        super();
        this.activity = activity;
        this.app = app;
        this.username = username;
        this.password = password;
        this.loginButton = loginButton;
        this.loginProgressBar = loginProgressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Without network the task is cancelled before doInBackground and the button is made
        // clickable again. There is no onCancelled override, so the progress view is left as it
        // was.
        if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
            setButtonClickable(loginButton);
            cancel(true);
            return;
        }else{
            loginProgressBar.setVisibility(ProgressBar.VISIBLE);
        }

        this.loginProgressBar.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    protected SecurityContext doInBackground(Void ... params) {

        try {
            //Request parameters
            Map<String, String> request = new HashMap<String, String>();
            request.put("l", username);
            request.put("p", HashUtil.md5(password));
            request.put("clientType", "ANDROID");
            request.put("androidDensity", AndroidDensity.getDensity(activity.getResources().getDisplayMetrics().density).name());

            RestClientRequest rcr = new RestClientRequest(pathExt, request);
            String jsonString = rcr.sendRequest();

            // The Facebook flag is false for this plain login. A response carrying an error code
            // is still returned, so onPostExecute can show it.
            return manageLoginResponse(jsonString, false);

        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the parsed context whether or not it carries an error code; the side effects below
     * happen only for a non-null context without one.
     */
    protected SecurityContext manageLoginResponse(String response, boolean facebookLogin){
        SecurityContext sc = new SecurityContext().readSCFromString(response);

        if(sc!=null && sc.getErrorCode()==null) {

            SharedPreferences sharedPref = activity.getSharedPreferences(
                    "MySeaPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            app.setSc(sc, response);

            // User can change the locale in MySea web interface, so when a user login successful
            // we have to check what locale must be used in the application
            // because we pass the locale to the request for get the catalogs, legal note, privacy policy, etc.
            // If locale is one of EN, IT or DE it is stored as the app language, if not the stored locale is sent to the server
            String realLocale = sc.getUser().getRealLocale();
            // The comparison is case-insensitive, so "en" or "De" also match. The value then saved
            // as appLanguage is the user's locale field, not realLocale.
            if (realLocale != null && (realLocale.equalsIgnoreCase("EN") || realLocale.equalsIgnoreCase("DE") || realLocale.equalsIgnoreCase("IT"))) {

                SharedPreferences appSP = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
                SharedPreferences.Editor editor2 = appSP.edit();
                editor2.putString("appLanguage", sc.getUser().getLocale());
                editor2.commit();

            }else{
                SharedPreferences locSP = activity.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
                String locale = locSP.getString("locale", "");
                String aux = null;
                // An empty or missing stored locale keeps the server's locale. Otherwise the
                // stored one overrides the user's locale in the context, and whichever value wins
                // is sent back through UpdateUserSettingsRequest.
                if((locale==null)||(locale.trim().isEmpty())){
                    aux = sc.getUser().getLocale();
                }else{
                    sc.getUser().setLocale(locale);
                    aux = locale;
                }

                // Update the user settings to use the locale in online DB to be the same in case offline settings changes
                UpdateUserSettingsRequest userSettingsRequest = new UpdateUserSettingsRequest(activity, app, null, null, aux, null);
                userSettingsRequest.execute();
            }

            // Because of the override above, the locale saved here may be the stored one rather
            // than the one the server returned.
            editor.putString("locale", sc.getUser().getLocale());
            // In the Facebook flow username and password are null, and putString with a null value
            // removes those keys.
            editor.putString("username", username);
            editor.putString("password", password);
            editor.putBoolean("facebookLOgin", facebookLogin);
            editor.putString("token", sc.getToken());
            editor.putString("userShownName", sc.getUser().getUserShownText());
            editor.putString("userPicture", sc.getUser().getUserPicture());

            // The commit has to happen before the downloads below, because PoiCategoriesRequest
            // reads the token from these preferences.
            editor.commit();

            //get all the catologs used in Berth Booking Reservation
            CatalogsRequest catalogsRequest = new CatalogsRequest(activity, sc.getToken()
                    ,sc.getUser().getLocale(), loginProgressBar);
            catalogsRequest.sendRequest();

            //get legal note terms
            LegalNoteRequest legalNoteRequest = new LegalNoteRequest(sc, activity.getApplicationContext());
            legalNoteRequest.sendRequest();

            //get POI categories
            PoiCategoriesRequest poiCategoriesRequest = new PoiCategoriesRequest(activity.getApplicationContext());
            poiCategoriesRequest.sendRequest();

            //get all the vouchers from the user
            GetVouchersRequest getVouchersRequest = new GetVouchersRequest(activity, sc.getToken()
                    ,sc.getUser().getLocale());
            getVouchersRequest.sendRequest();
        }

        return sc;
    }

    @Override
    protected void onPostExecute(SecurityContext sc) {
        super.onPostExecute(sc);
        if(sc == null){
            // Null means an exception or an unreadable response; the user gets a generic retry
            // message and the form is unlocked.
            Toast.makeText(activity, activity.getString(R.string.error_try_again), Toast.LENGTH_LONG).show();

            setButtonClickable(loginButton);
            loginProgressBar.setVisibility(ProgressBar.GONE);

        }else{
            if(sc.getErrorCode() != null){
                Toast.makeText(activity, sc.getError(), Toast.LENGTH_SHORT).show();

                // A null loginButton means the task was built with the button-less constructor, so
                // there is no form to return to and the initial screen is opened instead.
                if(loginButton == null){
                    Intent intent = new Intent(activity, InitialScreenActivity.class);
                    activity.startActivity(intent);
                }else{
                    setButtonClickable(loginButton);
                    loginProgressBar.setVisibility(ProgressBar.GONE);
                }
            }else{

                String path = sc.getUser().getUserPicture();

                if(path!=null && path.trim().length()>0){
                    // The picture path is a template: for example "pic_[size].jpg" becomes
                    // "pic_150x150.jpg". A null or blank path is passed on unchanged.
                    path = path.replace("[size]","150x150");
                }
                // The progress view and button are handed to DownloadImageTask rather than reset
                // here.
                DownloadImageTask task = new DownloadImageTask(activity, loginProgressBar, loginButton);
                task.execute(path);

            }
        }
    }

    private void setButtonClickable(Button loginButton){
        if(loginButton!=null) loginButton.setClickable(true);
    }

}
