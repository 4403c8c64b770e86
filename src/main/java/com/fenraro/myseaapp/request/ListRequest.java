/*
 * Loads the items of one favourites list for a given token, list UUID and locale, and opens
 * ListActivity when that succeeds. onPreExecute cancels the task if there is no network and
 * otherwise shows the progress view. doInBackground posts the three parameters, parses the reply
 * into a ListRest and stores it on the application object. onPostExecute starts ListActivity only
 * for a non-null result and hides the progress view half a second later in every case.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.activities.ListActivity;
import com.fenraro.myseaapp.persistence.rest.ListRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class ListRequest extends AsyncTask<Void, Void, ListRest> {

    private String token;
    private String listUuid;
    private String locale;
    private Activity activity;
    private View progressBar;
    private final String pathExt = "/v1/activity/favorite/getAllFromList";



    public ListRequest(Activity activity, String token, String listUuid, String locale, View progressBar) {
        this.token = token;
        this.listUuid = listUuid;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(!CheckNetworkAvailability.isNetworkAvailable(activity)){
            cancel(true);
        }else{
            this.progressBar.setVisibility(ProgressBar.VISIBLE);
        }
    }

    @Override
    protected ListRest doInBackground(Void... params) {
        try {

            Map<String, String> request = new HashMap<String, String>();
            request.put("token", token);
            request.put("listUuid", listUuid);
            request.put("locale", locale);

            RestClientRequest rcr = new RestClientRequest(pathExt, request);
            String jsonString = rcr.sendRequest();

            ListRest listDetail = new ListRest().parseJsonObject(activity.getApplicationContext(), jsonString);

            if (listDetail != null) {

                ((MySeaApp) activity.getApplication()).setListDetails(listDetail);

                return listDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception, including a failed parse, ends here with null, which skips the navigation
        // but still hides the progress view.
        return null;
    }

    @Override
    protected void onCancelled(ListRest listRest) {

        // A cancelled task gets onCancelled instead of onPostExecute, so the progress view is
        // hidden here too.
        progressBar.setVisibility(ProgressBar.GONE);
    }

    @Override
    protected void onPostExecute(ListRest listRest) {
        super.onPostExecute(listRest);

        if (listRest != null) {
            Intent intent = null;
            intent = new Intent(activity, ListActivity.class);
            activity.startActivity(intent);
        }

        // The Handler is created on the UI thread, where onPostExecute runs, so the delayed hide
        // also runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progressBar.setVisibility(ProgressBar.GONE);
            }
        }, 500);
    }


}
