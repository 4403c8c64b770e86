/*
 * Fills a yacht builder autocomplete list from the server for the text passed as the first execute
 * argument. doInBackground sends token, text and locale, and turns an error reply, blank text or
 * any exception into null; onPostExecute then empties the adapter, adds every returned builder and
 * notifies it, so a null result leaves the list empty. The progress bar is hidden 500 ms after the
 * list is updated.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.adapters.YachtBuilderAdapter;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtBuilderAutocompleteResults;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtBuilderRest;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class AutocompleteYachtBuilderRequest extends AsyncTask<String, Void, YachtBuilderAutocompleteResults> {

    private YachtBuilderAdapter yachtTypeAdapter;
    private String token;
    private Context context;
    private String locale;
    private View progressBar;
    private final String pathExt = "/v1/berthReservation/yachtBuilderAutocomplete";

    public AutocompleteYachtBuilderRequest(Context context,
                                           YachtBuilderAdapter yachtTypeAdapter,
                                           String token,
                                           String locale,
                                           View progressBar) {

        this.yachtTypeAdapter = yachtTypeAdapter;
        this.token = token;
        this.context = context;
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
    protected YachtBuilderAutocompleteResults doInBackground(String... strings) {
        // Read before the try, so calling execute with no arguments throws here uncaught; a null
        // text instead fails at trim inside the try and yields null.
        String text = strings[0];
        YachtBuilderAutocompleteResults results = null;
        try {
            // Blank text, e.g. "   ", skips the request and returns null, which clears the list.
            if(text.trim().length() != 0) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", this.token);
                params.put("text", text);
                params.put("locale", this.locale);
                String resultString = new RestClientRequest(this.pathExt, params).sendRequest();
                results = new YachtBuilderAutocompleteResults().parseJsonObject(resultString);
                // An error reply is treated like no matches.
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
    protected void onPostExecute(final YachtBuilderAutocompleteResults results) {
        super.onPostExecute(results);
        // Cleared before adding, so results replace rather than append; each completed task
        // redraws the whole list.
        this.yachtTypeAdapter.removeAll();
        if(results != null) {
            for (YachtBuilderRest yt : results.getResults()) {
                yachtTypeAdapter.add(yt);
            }
        }
        this.yachtTypeAdapter.notifyDataSetChanged();
        // disable progress bar
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 500);
    }
}
