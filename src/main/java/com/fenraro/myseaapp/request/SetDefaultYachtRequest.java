/*
 * Marks a yacht as the user's active one on the server, then refreshes the yacht list and the main
 * yacht view. doInBackground posts the token, yacht id and locale taken from the given context. It
 * stores any parsed reply on the application and returns it. onPostExecute always reloads the list
 * through GetMyYachtsRequest, even after a failure, and hides the progress bar half a second
 * later.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.YachtListAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.berthbooking.GetMyYachtsRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for setting the yacht that will be the default one
 *
 */
public class SetDefaultYachtRequest extends AsyncTask<Void, Void, SecurityContext> {
    private final String pathExt;

    private Activity activity;
    private SecurityContext sc;
    private View progressBar;
    private String yachtId;
    private YachtListAdapter adapter;

    public SetDefaultYachtRequest(Activity activity, SecurityContext sc, String yachtId, View progressBar, YachtListAdapter adapter) {
        this.pathExt = "/v1/berthReservation/setActiveYacht";
        this.activity = activity;
        this.yachtId = yachtId;
        this.progressBar = progressBar;
        this.sc = sc;
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Offline cancels the task, so the progress bar is never shown and onPostExecute does not
        // run.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SecurityContext doInBackground(Void... params) {
        try {
            SecurityContext scOperationResult = null;

            Map<String, String> postParams = new HashMap<String, String>();
            postParams.put("token", sc.getToken());
            postParams.put("yachtId", yachtId);
            postParams.put("locale", sc.getUser().getLocale());

            RestClientRequest restClientRequest = new RestClientRequest(pathExt, postParams);
            String responseFromServer = restClientRequest.sendRequest();
            scOperationResult = new SecurityContext().readSCFromString(responseFromServer);
            // Only a null parse leaves the application's context unchanged.
            if (scOperationResult != null) {
                ((MySeaApp)activity.getApplication()).setSc(scOperationResult, responseFromServer);
            }
            return scOperationResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(SecurityContext sc) {
        super.onPostExecute(sc);

        // The list is reloaded with whatever context came back, null included.
        new GetMyYachtsRequest(activity, sc, progressBar, adapter, false).execute();
        if (sc != null && sc.getYacht() != null) {
            YachtRest yacht = sc.getYacht();
            // Redraws the main yacht view from the active yacht in the server's reply.
            yacht.fillYachtParams(activity, activity.findViewById(R.id.main_yacht));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500L);
    }
}
