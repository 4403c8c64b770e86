/*
 * Holds one location from an autocomplete response: localised names for the place and for its
 * country, region and island, the parent uuids, a location type and an optional boundary polygon.
 * readResult fills it from JSON and treats every key as optional. AutocompleteResults later uses
 * the boundary points to test whether the user is inside the area. The String constructor builds a
 * name-only location for entries that do not come from the server.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Localization of item. It could be a marina, island, region, country etc.
 */
public class AutocompleteLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private InternationalTextRest name;

    private InternationalTextRest country;

    private InternationalTextRest region;

    private InternationalTextRest island;

    private String locationType;

    private String countryUuid;

    private String regionUuid;

    private String islandUuid;

    public List<GeoPoint> getBoundaryPositions() {
        return boundaryPositions;
    }

    /**
     * Stays null unless the JSON carries a non-null boundaryPositions array; AutocompleteResults
     * skips locations whose list is null.
     */
    private List<GeoPoint> boundaryPositions;

    public AutocompleteLocation() {
    }

    /**
     * Wraps a plain string as the localised name and leaves every other field null.
     */
    public AutocompleteLocation(String name) {
        this.name = new InternationalTextRest().readStringObject(name);
    }

    /**
     * An absent key leaves its field untouched, so a reused instance keeps its earlier values. A
     * present key of the wrong type throws, and the method then returns null.
     */
    public AutocompleteLocation readResult(JSONObject result) {

        try {

            if (result.has("name"))
                name = new InternationalTextRest().readJSONObject(result.getJSONObject("name"), true);

            if (result.has("country"))
                country = new InternationalTextRest().readJSONObject(result.getJSONObject("country"), true);

            if (result.has("region"))
                region = new InternationalTextRest().readJSONObject(result.getJSONObject("region"), true);

            if (result.has("island")) {

                island = new InternationalTextRest().readJSONObject(result.getJSONObject("island"), true);
            }

            if (result.has("locationType"))
                locationType = result.getString("locationType");

            if (result.has("countryUuid"))
                countryUuid = result.getString("countryUuid");

            if (result.has("regionUuid"))
                regionUuid = result.getString("regionUuid");

            if (result.has("islandUuid"))
                islandUuid = result.getString("islandUuid");

            // has alone would accept a JSON null, which getJSONArray cannot read, hence the extra
            // isNull check.
            if (result.has("boundaryPositions") && !result.isNull("boundaryPositions")) {

                JSONArray positionArray = result.getJSONArray("boundaryPositions");
                int arrayPosition = 0;
                boundaryPositions = new ArrayList<>();

                // Reads points until isNull reports the end of the array or a null entry; for
                // example, three points give a list of three GeoPoints in server order.
                while (positionArray.isNull(arrayPosition) == false) {

                    GeoPoint geoPoint = new GeoPoint().readResult(positionArray.getJSONObject(arrayPosition));
                    boundaryPositions.add(geoPoint);
                    arrayPosition++;
                }
            }
            return this;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
    }

    public void setName(InternationalTextRest name) {
        this.name = name;
    }

    public InternationalTextRest getName() {
        return name;
    }

    public InternationalTextRest getCountry() {
        return country;
    }

    public InternationalTextRest getRegion() {
        return region;
    }

    public InternationalTextRest getIsland() {
        return island;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getCountryUuid() {
        return countryUuid;
    }

    public String getRegionUuid() {
        return regionUuid;
    }

    public String getIslandUuid() {
        return islandUuid;
    }

    @Override
    public String toString() {
        return "AutocompleteLocation{" + "name=" + name + ", country=" + country + ", region=" + region + ", island="
                + island + ", locationType='" + locationType + '\'' + ", countryUuid='" + countryUuid + '\''
                + ", regionUuid='" + regionUuid + '\'' + ", islandUuid='" + islandUuid + '\'' + ", boundaryPositions="
                + boundaryPositions + '}';
    }
}
