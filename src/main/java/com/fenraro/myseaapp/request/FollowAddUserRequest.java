/*
 * Asks the server to make the current user follow another user and shows the resulting state on
 * the profile screen. onPreExecute cancels the task when offline and otherwise shows the progress
 * view. doInBackground posts the token, target user id and locale and parses a boolean answer.
 * onPostExecute passes that boolean to the profile screen.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class FollowAddUserRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v1/activity/follow/addUser";
    private String token;
    private String userUuid;
    private String locale;
    private Activity activity;
    private View progressBar;

    public FollowAddUserRequest(Activity activity, String token, String userUuid, String locale, View progressBar) {
        this.token = token;
        this.userUuid = userUuid;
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
            parms.put("userUuid", userUuid);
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
        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);

        // Only an answer without an error code updates the screen. The cast means this task must
        // be started from a UserProfileActivity. The boolean is passed as it is, so true shows the
        // user as followed.
        if (result != null && result.getErrorCode() == null) {
            //Fill up follow status
            UserProfileActivity userProfileActivity = (UserProfileActivity) activity;
            userProfileActivity.fillFollowingStatus(result.getBooleanResult());
        }

        // The delayed hide is skipped when no progress view was given.
        if(progressBar != null) {
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            };
            handler.postDelayed(r, 500);
        }
    }
}
