/*
 * Sends a user's correction for a point of interest, with name, description and map position, to
 * the server's mistake report endpoint. onPreExecute cancels the task when offline and otherwise
 * shows the progress view. doInBackground posts the fields and parses a boolean answer.
 * onPostExecute shows one of three toasts and closes the screen half a second later.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class EditPoiRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v2/poi/reportMistake";
    private String token;
    private String uuid;
    private String bucket;
    private String name;
    private String description;
    private LatLng poiPosition;
    private String locale;
    private Activity activity;
    private View progressBar;

    public EditPoiRequest(Activity activity, String token, String uuid, String bucket, String name,
                          String description, LatLng poiPosition, String locale, View progressBar) {
        this.token = token;
        this.uuid = uuid;
        this.bucket = bucket;
        this.name = name;
        this.description = description;
        this.poiPosition = poiPosition;
        this.locale = locale;
        this.activity= activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //Check network connection
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            // A cancelled task never reaches onPostExecute, so no toast appears and the screen
            // stays open.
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
            parms.put("uuid", uuid);
            parms.put("bucket", bucket);
            parms.put("name", name);
            parms.put("description", description);
            // Latitude and longitude are sent as decimal strings. A null poiPosition throws here,
            // the exception is caught, and the user sees the generic failure toast.
            parms.put("lat", String.valueOf(poiPosition.latitude));
            parms.put("lon", String.valueOf(poiPosition.longitude));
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

        // True shows the thank-you text and a false result shows the server's error text. Null,
        // meaning the request or parsing threw, shows the generic failure text.
        if (result != null && result.getBooleanResult())
            Toast.makeText(activity, R.string.poi_thank_you_text, Toast.LENGTH_LONG).show();
        else if (result != null) {
            Toast.makeText(activity, result.getError(), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(activity, R.string.request_faled_text, Toast.LENGTH_LONG).show();
        }

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // The activity is finished after every outcome that reaches onPostExecute,
                // including failures.
                activity.finish();
                progressBar.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(r, 500);
    }
}
