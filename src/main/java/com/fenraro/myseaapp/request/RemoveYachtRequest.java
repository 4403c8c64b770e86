/*
 * Removes one yacht from the user's list by sending the token, yacht id and locale to the server
 * off the UI thread. onPreExecute checks connectivity and shows the progress view. doInBackground
 * posts the request and stores the returned security context on the application. onPostExecute
 * drops the adapter row only when the reply carries no error code, then hides the progress view
 * half a second later.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.adapters.YachtListAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class RemoveYachtRequest extends AsyncTask<Void, Void, SecurityContext> {

    private String token;
    private String yachtId;
    private String locale;
    private Activity activity;
    private YachtListAdapter adapter;
    private View progressBar;
    private int yachtPositionInAdapter;
    private final String pathExt = "/v1/berthReservation/removeYacht";


    public RemoveYachtRequest(Activity activity, String token, int yachtPositionInAdapter, String locale, View progressBar, YachtListAdapter adapter) {
        this.token = token;
        this.locale = locale;
        this.activity = activity;
        this.adapter = adapter;
        this.yachtPositionInAdapter = yachtPositionInAdapter;
        // The id is read here, so the adapter must already hold an item at this position when the
        // task is built.
        this.yachtId = adapter.getItem(yachtPositionInAdapter).getYachtUuid();
        this.progressBar = progressBar;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
            // Cancelling before the background step means no request is sent, onPostExecute never
            // runs and the progress view is never shown.
            cancel(true);
        }else {
            this.progressBar.setVisibility(ProgressBar.VISIBLE);
        }
    }

    @Override
    protected SecurityContext doInBackground(Void... params) {
        try {

            Map<String, String> request = new HashMap<String, String>();
            request.put("token", token);
            request.put("yachtId", yachtId);
            request.put("locale", locale);

            RestClientRequest rcr = new RestClientRequest(pathExt, request);
            String jsonString = rcr.sendRequest();

            SecurityContext sc = new SecurityContext().readSCFromString(jsonString);

            // The application state is replaced only when a context was parsed.
            if (sc != null) {
                ((MySeaApp) activity.getApplication()).setSc(sc, jsonString);
            }

            return sc;
        } catch (Exception e) {
            // Any failure is logged and turned into a null result, which leaves the list
            // unchanged.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(SecurityContext sc) {
        super.onPostExecute(sc);

        // The row is removed only for a reply with a null error code.
        if(sc!=null && sc.getErrorCode()==null && adapter!=null){
            adapter.removeYacht(yachtPositionInAdapter);
            adapter.notifyDataSetChanged();
        }

        // onPostExecute runs on the UI thread, so this Handler posts back to it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }, 500);
    }


}
