/*
 * Downloads every catalog the booking screens need, one after another on a background thread, and
 * hands each parsed result together with its raw JSON to the MySeaApp application object. The
 * token and locale given to the constructor are sent as parameters with each of the eight
 * requests. sendRequest stops at the first missing result, so a failure leaves the later catalogs
 * unset and updateCatalogFinished uncalled. While the task runs a progress view is shown, and the
 * hosting activity is finished half a second after the work ends, whatever the outcome.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResults;
import com.fenraro.myseaapp.persistence.rest.CatalogResult;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthsResult;
import com.fenraro.myseaapp.persistence.rest.parks.ParkAvailabilityResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Request retrieving catalogs for spinners and auto text views.
 */
public class CatalogsRequest extends AsyncTask<Void, Void, Boolean>{

    private final String yachtCategoryPathExt = "/v1/berthReservation/yachtCategory";
    private final String fuelTypePathExt = "/v1/berthReservation/yachtFuelType";
    private final String yachtMaterialsPathExt = "/v1/berthReservation/yachtMaterials";
    private final String allBerthBookingLocationsPathExt = "/v1/berthReservation/allLocations";
    private final String allPayBerthLocationsPathExt = "/v1/berthReservation/allBerthBookingOnSpot";
    private final String yachtUsagesPathExt = "/v1/berthReservation/allYachtUsages";
    /**
     * Public and static, so it can be read without an instance; the other endpoint paths are
     * private instance constants.
     */
    public static final String RELEASE_BERTH_PATH_EXT = "/v1/berthRelease/allClientBerths";

    private final String availableParksPathExt = "/v1/parks/availableParks";

    private String token;

    private String locale;

    private Activity activity;

    private View progressBar;

    public CatalogsRequest(Activity a, String token, String locale, View progressBar) {
        this.token = token;
        this.locale = locale;
        this.activity = a;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling before the background work means AsyncTask calls onCancelled instead of
        // onPostExecute, so without a network the progress view never appears and the activity is
        // not finished by this task.
        if(! CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Boolean doInBackground(Void... p) {
        return sendRequest();
    }

    /**
     * Returns true only after all eight catalogs are stored and null on any failure; it never
     * returns false. The same params map is reused for every request, so each call carries the
     * same token and locale. Being public, it can also be called directly, outside the AsyncTask
     * callbacks.
     */
    public Boolean sendRequest() {
        try {
            MySeaApp application = (MySeaApp) activity.getApplication();
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("locale", locale);
            RestClientRequest request;

            // Yacht categories

            request = new RestClientRequest(
                    yachtCategoryPathExt, params);
            String jsonStringYCategories = request.sendRequest();
            CatalogResult yCategories = new CatalogResult().parseJsonObject((jsonStringYCategories));
            // A null parse result aborts the whole run; catalogs already handed to the application
            // before this point stay there.
            if (yCategories == null) {
                return null;
            }
            application.setYachtCategories(yCategories, jsonStringYCategories);

            // Fuel types

            request = new RestClientRequest(
                    fuelTypePathExt, params);
            String jsonStringYFuelTypes = request.sendRequest();
            CatalogResult yFuelTypes = new CatalogResult().parseJsonObject((jsonStringYFuelTypes));
            if (yFuelTypes == null) {
                return null;
            }
            application.setYachtFuelTypes(yFuelTypes, jsonStringYFuelTypes);

            // Materials

            request = new RestClientRequest(
                    yachtMaterialsPathExt, params);
            String jsonStringYMaterials = request.sendRequest();
            CatalogResult yMaterials = new CatalogResult().parseJsonObject((jsonStringYMaterials));
            if (yMaterials == null) {
                return null;
            }
            application.setYachtMaterials(yMaterials, jsonStringYMaterials);

            // Usages

            request = new RestClientRequest(
                    yachtUsagesPathExt, params);
            String jsonStringYUsages = request.sendRequest();
            CatalogResult yUsages = new CatalogResult().parseJsonObject((jsonStringYUsages));
            if (yUsages == null) {
                return null;
            }
            application.setYachtUsages(yUsages, jsonStringYUsages);

            // Autocomplete list

            request = new RestClientRequest(
                    allBerthBookingLocationsPathExt, params);
            String jsonAllLocationsList = request.sendRequest();
            // From here on the check is on the raw response string rather than on the parsed
            // object, so any non-null body is passed to the application whatever the parser
            // returns.
            if (jsonAllLocationsList == null) {
                return null;
            }
            application.setBerthBookingWhere(
                    new AutocompleteResults().parseJsonObject(jsonAllLocationsList), jsonAllLocationsList);

            request = new RestClientRequest(
                    allPayBerthLocationsPathExt, params);
            String jsonPayBerthLocationsList = request.sendRequest();
            if (jsonPayBerthLocationsList == null) {
                return null;
            }
            application.setPayBerthLocations(
                    new AutocompleteResults().parseJsonObject(jsonPayBerthLocationsList), jsonPayBerthLocationsList);

            // Parks

            request = new RestClientRequest(availableParksPathExt, params);
            String jsonStringAvailableParks = request.sendRequest();
            if (jsonStringAvailableParks == null) {
                return null;
            }
            application.setParkAvailability(
                    new ParkAvailabilityResult().parseJsonObject(jsonStringAvailableParks), jsonStringAvailableParks);

            request = new RestClientRequest(RELEASE_BERTH_PATH_EXT, params);
            String jsonAllClientBerths = request.sendRequest();
            if (jsonAllClientBerths == null) {
                return null;
            }
            application.setClientBerths(
                    new ClientBerthsResult().parseJsonObject(jsonAllClientBerths), jsonAllClientBerths);
            // Called only after all eight catalogs have been handed to the application.
            application.updateCatalogFinished();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Boolean res) {
        super.onPostExecute(res);
        // Runs on the main thread after a 500 ms delay; it finishes the activity and hides the
        // progress view whether res is true or null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
                progressBar.setVisibility(View.GONE);
            }
        }, 500);

    }
}
