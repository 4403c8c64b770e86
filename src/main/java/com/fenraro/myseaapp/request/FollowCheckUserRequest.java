/*
 * Asks the server whether the current user follows a given user and shows the answer on the
 * profile screen. It sends the same token, user id and locale as the add and remove tasks, but to
 * a check endpoint, and parses a boolean answer.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class FollowCheckUserRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v1/activity/follow/isUserFollowed";
    private String token;
    private String userUuid;
    private String locale;
    private Activity activity;
    private View progressBar;

    public FollowCheckUserRequest(Activity activity, String token, String userUuid, String locale, View progressBar) {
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
            // When offline, the task is cancelled before any request, so the follow status on
            // screen is left as it was.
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
        // A failed request or parse returns null, and onPostExecute then leaves the status on
        // screen unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);

        // The rule is the same as in the add task. An answer without an error code sets the status
        // directly, with true meaning followed, and the activity must be a UserProfileActivity.
        if (result != null && result.getErrorCode() == null) {
            //Fill up follow status
            UserProfileActivity userProfileActivity = (UserProfileActivity) activity;
            userProfileActivity.fillFollowingStatus(result.getBooleanResult());
        }
    }
}
