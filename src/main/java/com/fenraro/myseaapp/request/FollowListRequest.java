/*
 * Asks the server to make the current user follow a list, then marks the list as followed on the
 * list screen and in the list details the application holds. onPreExecute cancels the task when
 * offline and otherwise shows the progress view. doInBackground posts the token, list id and
 * locale and parses a boolean answer. onPostExecute updates that state and hides the progress view
 * after half a second.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.activities.ListActivity;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class FollowListRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v1/activity/follow/addList";
    private String token;
    private String listUuid;
    private String locale;
    private Activity activity;
    private View progressBar;

    public FollowListRequest(Activity activity, String token, String listUuid, String locale, View progressBar) {
        this.token = token;
        this.listUuid = listUuid;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //Check network connection
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SimpleResult doInBackground(Void... arg0) {
        try {
            Map<String, String> parms = new HashMap<String, String>();
            parms.put("token", token);
            parms.put("listUuid", listUuid);
            parms.put("locale", locale);

            //Send Rest request
            RestClientRequest request = new RestClientRequest(pathExt, parms);
            String response = request.sendRequest();

            SimpleResult result = new SimpleResult();

            result = result.readResultAsBoolean(response);


            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null, from a failed request or parse, leaves both the screen and the application's list
        // details unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);

        // As in the user follow tasks, only a result without an error code and with a true
        // boolean shows the list as followed.
        if (result != null && result.getErrorCode() == null && result.getBooleanResult()) {
            ((ListActivity) activity).listIsFollowed();
            // The application's list details are updated as well, so they must already be loaded
            // at this point. Later reads of those details then show the current user as following.
            MySeaApp app = (MySeaApp) activity.getApplication();
            app.getListDetails().getList().setCurrentUserFollowingThisList(true);
        }

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        };
        // The progress view is hidden after every outcome that reaches onPostExecute.
        handler.postDelayed(r, 500);
    }
}
