/*
 * An AsyncTask that tells the REST backend the user no longer follows a list. onPreExecute checks
 * the network and shows the progress bar. doInBackground sends the token, list id and locale, then
 * reads the reply as a boolean SimpleResult. onPostExecute updates the ListActivity and the app's
 * cached list details, then hides the bar. The activity must be a ListActivity and its application
 * a MySeaApp, or the casts fail.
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

public class UnFollowListRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v1/activity/follow/removeList";
    private String token;
    private String listUuid;
    private String locale;
    private Activity activity;
    private View progressBar;

    public UnFollowListRequest(Activity activity, String token, String listUuid, String locale, View progressBar) {
        this.token = token;
        this.listUuid = listUuid;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            // After a cancel, onPostExecute is not called, so nothing changes and the bar is never
            // shown.
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SimpleResult doInBackground(Void... nothing) {
        try {

            Map<String, String> reqParams = new HashMap<>();
            reqParams.put("token", token);
            reqParams.put("listUuid", listUuid);
            reqParams.put("locale", locale);

            String responseString = new RestClientRequest(pathExt, reqParams).sendRequest();
            SimpleResult result = new SimpleResult().readResultAsBoolean(responseString);

            return result;


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null stands for any failure, whether in the request or in parsing. onPostExecute then
        // skips the updates but still hides the bar.
        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);
        // A parsed result with no error code counts as success.
        if (result != null && result.getErrorCode() == null) {
            ((ListActivity) activity).listIsNotFollowed();
            ((MySeaApp) activity.getApplication()).getListDetails().getList().setCurrentUserFollowingThisList(false);
        }
        // This Handler is created on the UI thread, so the bar is hidden there 500 ms after the
        // result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
