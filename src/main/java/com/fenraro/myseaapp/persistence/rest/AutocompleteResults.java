/*
 * Holds the list of autocomplete results and derives views of it. parseJsonObject fills the list
 * from a server reply. The three-argument constructor instead prefills a single "around me" entry
 * when the typed query matches that phrase. getListOfPoiIdsWhereIsUser tests the user's last
 * location against each result's boundary polygon. getFilteredLocations groups the results by
 * country, region and location for berth booking. The grouping is computed once, so later changes
 * to the list are not reflected.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.app.Activity;
import android.location.Location;

import com.fenraro.myseaapp.MySeaApp;
import com.snatik.polygon.Point;
import com.snatik.polygon.Polygon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutocompleteResults extends ErrorResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private Statistics statistics;
    /**
     * Null after the no-argument constructor until a successful parse with a non-null results
     * array.
     */
    private List<AutocompleteResult> results;
    private FilteredLocations filteredLocations;

    public AutocompleteResults() {
    }

    /**
     * The query matches when it is a substring of the language's phrase, lowercased with that
     * language's locale. For "EN", "aro" or "me" match "around me", and so does an empty query.
     * Any other language code gets an empty list.
     */
    public AutocompleteResults(Activity context, String query, String languageCode) {

        results = new ArrayList<>();

        if (languageCode.equalsIgnoreCase("EN") && "around me".contains(query.toLowerCase(Locale.ENGLISH))) {

            results.add(new AutocompleteResult(context));

        } else if (languageCode.equalsIgnoreCase("DE") && "in meiner n\u00e4he nahe".contains(query.toLowerCase(Locale.GERMAN))) {

            results.add(new AutocompleteResult(context));

        } else if (languageCode.equalsIgnoreCase("IT") && "intorno a me".contains(query.toLowerCase(Locale.ITALIAN))) {

            results.add(new AutocompleteResult(context));
        }
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public List<AutocompleteResult> getResults() {
        return results;
    }

    /**
     * Built lazily on the first call; initialize needs results to be non-null.
     */
    public FilteredLocations getFilteredLocations() {

        if (filteredLocations == null) {

            filteredLocations = new FilteredLocations();
            filteredLocations.initialize();
        }
        return filteredLocations;
    }

    public AutocompleteResults parseJsonObject(String jsonObject) {

        try {

            JSONObject root = new JSONObject(jsonObject);
            JSONObject result = root.getJSONObject(RESULT);

            if (root.getInt(STATUS) == 1) {

                // A null results array leaves results as it was, which after the no-argument
                // constructor is still null.
                if (result.isNull("results"))
                    return this;

                JSONArray resultsArray = result.getJSONArray("results");
                // Replaces any earlier list, so a second parse discards the first one's results.
                results = new ArrayList<>();

                int resultCount = 0;
                // Stops at the end of the array or at the first null element.
                while (resultsArray.isNull(resultCount) == false) {

                    JSONObject resultObject = resultsArray.getJSONObject(resultCount);
                    results.add(new AutocompleteResult().readResult(resultObject));
                    resultCount++;
                }

            } else {

                setError(result.getString(ERROR));
                setErrorCode(result.getInt(ERROR_CODE));
            }
            return this;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the uuids of results whose boundary polygon contains the last valid location. The
     * list is empty when no location is known or there are no results. Vertices and the tested
     * point both use latitude as x and longitude as y, so the axes agree.
     */
    public List<String> getListOfPoiIdsWhereIsUser(MySeaApp app, Activity context) {

        Location location = app.getLastValidLocation(context);
        List<String> whereAreYou = new ArrayList<>();

        if (location != null && getResults() != null && getResults().isEmpty() == false) {

            for (AutocompleteResult result : getResults()) {

                // Results without boundary points cannot form a polygon and are skipped.
                if (result.getLocation().getBoundaryPositions() == null)
                    continue;

                Polygon.Builder polygonBuilder = Polygon.Builder();
                for (GeoPoint geopoint : result.getLocation().getBoundaryPositions())
                    polygonBuilder.addVertex(new Point(geopoint.getLatitude(), geopoint.getLongitude()));

                Polygon polygon = polygonBuilder.build();
                if (polygon.contains(new Point(location.getLatitude(), location.getLongitude())))
                    whereAreYou.add(result.getUuid());
            }
        }
        return whereAreYou;
    }

    /**
     * Object which filter locations based on received Berth Booking item type<br>
     */
    public class FilteredLocations {

        // berthBooking type is other then region and country, which is more deeper in hierarchy and could have parent
        private Map<String, List<AutocompleteResult>> berthBookingWhereLocation;

        // berthBooking type is region
        private Map<String, List<AutocompleteResult>> berthBookingWhereRegion;

        // berthBooking type is country, which is highest in hierarchy
        private List<AutocompleteResult> berthBookingWhereCountry;

        /**
         * Puts each result into exactly one bucket by type. "Country" goes into the list, "Region"
         * into a map keyed by its country uuid, and any other type into a map keyed by its region
         * uuid. A missing parent uuid becomes a null key, which HashMap accepts. For example, two
         * marinas with region uuid "r1" give {"r1": [m1, m2]}.
         */
        private void initialize() {

            berthBookingWhereLocation = new HashMap<>();
            berthBookingWhereRegion = new HashMap<>();
            berthBookingWhereCountry = new ArrayList<>();

            for (AutocompleteResult result : getResults()) {

                // add to location collection
                if (result.getType().equals("Country") == false && result.getType().equals("Region") == false) {

                    if (berthBookingWhereLocation.containsKey(result.getLocation().getRegionUuid()) == false)
                        berthBookingWhereLocation.put(result.getLocation().getRegionUuid(), new ArrayList<AutocompleteResult>());
                    berthBookingWhereLocation.get(result.getLocation().getRegionUuid()).add(result);
                }

                // add to region collection
                if (result.getType().equals("Region") == true) {
                    if (berthBookingWhereRegion.containsKey(result.getLocation().getCountryUuid()) == false)
                        berthBookingWhereRegion.put(result.getLocation().getCountryUuid(), new ArrayList<AutocompleteResult>());
                    berthBookingWhereRegion.get(result.getLocation().getCountryUuid()).add(result);
                }

                // add to country collection
                if (result.getType().equals("Country") == true)
                    berthBookingWhereCountry.add(result);
            }
        }

        /**
         * Fills all three collections if they are not built yet. The two map getters do not, but
         * instances obtained through getFilteredLocations are already initialised.
         */
        public List<AutocompleteResult> getBerthBookingWhereCountry() {
            if (berthBookingWhereCountry == null)
                initialize();
            return berthBookingWhereCountry;
        }

        public Map<String, List<AutocompleteResult>> getBerthBookingWhereLocation() {
            return berthBookingWhereLocation;
        }

        public Map<String, List<AutocompleteResult>> getBerthBookingWhereRegion() {
            return berthBookingWhereRegion;
        }
    }
}
