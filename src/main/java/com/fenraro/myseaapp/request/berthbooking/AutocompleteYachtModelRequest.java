/*
 * Fills a yacht model autocomplete list for one builder, using the text passed as the first
 * execute argument. A request is sent only when the text is non-blank and a builderId was given;
 * otherwise, or on an error reply or exception, the result is null. onPostExecute empties the
 * adapter, adds every returned model and notifies it, so a null result leaves the list empty, and
 * hides the progress bar 500 ms later.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.adapters.YachtModelAdapter;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtModelAutocompleteResults;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtModelRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class AutocompleteYachtModelRequest extends AsyncTask<String, Void, YachtModelAutocompleteResults> {
    private YachtModelAdapter yachtModelAdapter;
    private String token;
    private Context context;
    private String locale;
    private View progressBar;
    /**
     * Fixed at construction; when null, no request is made and every run clears the model list.
     */
    private String builderId;
    private final String pathExt = "/v1/berthReservation/yachtModelAutocomplete";

    public AutocompleteYachtModelRequest(Context context,
                                         YachtModelAdapter yachtModelAdapter,
                                         String token,
                                         String locale,
                                         String builderId,
                                         View progressBar) {

        this.yachtModelAdapter = yachtModelAdapter;
        this.token = token;
        this.context = context;
        this.builderId = builderId;
        this.locale = locale;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(!CheckNetworkAvailability.isNetworkAvailable(context)) {
            cancel(true);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected YachtModelAutocompleteResults doInBackground(String... strings) {
        // Read before the try: executing with no arguments throws uncaught, while a null text
        // fails at trim inside the try and yields null.
        String text = strings[0];
        YachtModelAutocompleteResults results = null;
        try {
            // For example, text "Oce" with a null builderId returns null without a network call.
            if(text.trim().length() != 0 && builderId != null) {
                Map<String, String> params = new HashMap<>();
                params.put("token", this.token);
                params.put("builderId", this.builderId);
                params.put("text", text);
                params.put("locale", this.locale);
                String resultString = new RestClientRequest(this.pathExt, params).sendRequest();
                results = new YachtModelAutocompleteResults().parseJsonObject(resultString);
                // An error code from the server clears the list like an empty result.
                if (results != null && results.getErrorCode() != null) {
                    // clear list
                    results = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    protected void onPostExecute(final YachtModelAutocompleteResults results) {
        super.onPostExecute(results);
        // Results replace the list instead of being appended to it.
        this.yachtModelAdapter.removeAll();
        if(results != null) {
            for (YachtModelRest yt : results.getResults()) {
                yachtModelAdapter.add(yt);
            }
        }
        this.yachtModelAdapter.notifyDataSetChanged();
        // disable progress bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
