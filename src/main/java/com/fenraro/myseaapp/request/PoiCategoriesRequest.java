/*
 * Downloads the POI category structure using the token saved in MySeaPreferences and caches the
 * raw JSON there under "poiCategories". The work is in the public sendRequest so it can also be
 * called directly, as the login flow does. That direct path skips onPreExecute and its network
 * check, which applies only when the task is executed.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.fenraro.myseaapp.persistence.rest.PoiCategoriesRest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to get the list of POI categories
 */
public class PoiCategoriesRequest extends AsyncTask<Void, Void, Void> {

    private final String pathExt = "/v1/categoryStructure/structure";
    private Context context;

    public PoiCategoriesRequest(Context context) {

        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(!CheckNetworkAvailability.isNetworkAvailable(context)){
            cancel(true);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {

        return sendRequest();
    }

    public Void sendRequest(){

        try{

            //get the value from Shared Preferences
            SharedPreferences sharedPref = context.getSharedPreferences(
                    "MySeaPreferences", Context.MODE_PRIVATE);
            // With no saved token an empty string is sent; the login flow commits the token before
            // calling this.
            String token = sharedPref.getString("token", "");
            SharedPreferences.Editor editor = sharedPref.edit();

            //~~ Request parameters ~~~~~~~~~~~~~~~~~~~~~~~~~~~
            Map<String, String> request = new HashMap<String, String>();
            request.put("token", token);

            //~~ Send Request ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            RestClientRequest rcr = new RestClientRequest(pathExt, request);
            String jsonString = rcr.sendRequest();

            //~~ Read Result ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
            PoiCategoriesRest poiCategoriesRest = new PoiCategoriesRest();
            poiCategoriesRest = poiCategoriesRest.readCategoriesFromString(context, jsonString);
            // The parsed object only validates the reply: if it cannot be read, nothing is cached
            // and the previous value stays.
            if(poiCategoriesRest==null)
                return null;

            //~~ Save in Shared Preferences ~~~~~~~~~~~~~~~~~~~
            editor.putString("poiCategories", jsonString);
            editor.commit();

        }catch (Exception e){
            e.printStackTrace();
        }

        // Always returns null, because the result lives in the preferences; exceptions are only
        // printed.
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }

}
