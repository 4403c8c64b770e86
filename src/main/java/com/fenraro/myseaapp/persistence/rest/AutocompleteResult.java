/*
 * Represents one autocomplete hit: a uuid, a type string and the location parsed from the "data"
 * object. Besides server results, it can be built from a POI detail (name only) or as the
 * localised "around me" entry. getTitleInfo and getLocationInfo turn it into two display lines.
 * Both resolve a type name to an Android string resource through getStringResource, which caches
 * resource ids in a map shared by all instances.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.fenraro.myseaapp.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Autocomplete result item<br>
 * Item contains poi uuid and location information<br>
 */
public class AutocompleteResult implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Maps a location type or result type to its string resource id. The first constructor call
     * creates it and it is never cleared. Zero ids (no such resource) are cached too, so a failed
     * lookup is not repeated.
     */
    private static Map<String, Integer> resourcesMap;
    private String uuid;
    private String type;
    private AutocompleteLocation location;

    public AutocompleteResult() {
        if (resourcesMap == null) {
            resourcesMap = new HashMap<>();
        }
    }

    public AutocompleteResult(PoiDetailsRest rest) {
        this();
        uuid = rest.getUuid();
        location = new AutocompleteLocation(rest.getTitle().getTitle());
    }

    public AutocompleteResult(Activity context) {

        this();
        // A fixed marker uuid that tells this entry apart from server results.
        uuid = "AroundMe";
        location = new AutocompleteLocation(context.getString(R.string.around_me));
    }

    /**
     * uuid, type and data are required; a missing one makes the method return null.
     */
    public AutocompleteResult readResult(JSONObject object) {

        try {

            uuid = object.getString("uuid");
            type = object.getString("type");

            JSONObject location = object.getJSONObject("data");
            this.location = new AutocompleteLocation().readResult(location);

            return this;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public void setLocation(AutocompleteLocation location) {
        this.location = location;
    }

    public AutocompleteLocation getLocation() {
        return location;
    }

    /**
     * For a name "X" with island "Y" this gives "X <on-island text> Y"; without an island only the
     * name is returned. Needs a non-null location and name.
     */
    public StringBuilder getTitleInfo(Context context, String languageCode) {

        StringBuilder titleInfo = new StringBuilder();
        titleInfo.append(getLocation().getName().getText(languageCode));

        if (getLocation().getIsland() != null) {

            titleInfo.append(" ");
            titleInfo.append(context.getString(R.string.explore_where_adapter_text_on_island));
            titleInfo.append(" ");
            titleInfo.append(getLocation().getIsland().getText(languageCode));

        }
        return titleInfo;
    }

    public StringBuilder getLocationInfo(Context context, String languageCode) {

        StringBuilder locationInfo = new StringBuilder();

        // For type "Location" the line is the localised location type plus the country in
        // brackets, as in "<type text> (<country>)". Other types show only the localised type
        // name.
        if (type.equals("Location")) {

            Integer locationTypeId = getStringResource(context);
            // Null means the lookup failed and zero means no such resource; either way that part
            // stays empty.
            if (locationTypeId != null && locationTypeId != 0)
                locationInfo.append(context.getString(locationTypeId));

            if (getLocation() != null && getLocation().getCountry() != null
                    && getLocation().getCountry().getText(languageCode) != null) {

                locationInfo.append(" (");
                locationInfo.append(getLocation().getCountry().getText(languageCode));
                locationInfo.append(")");
            }
        } else {

            Integer resourceId = getStringResource(context);
            if (resourceId != null && resourceId != 0)
                locationInfo.append(context.getString(resourceId));
        }
        return locationInfo;
    }

    /**
     * Resolves a key to the string resource of the same name in the app package via getIdentifier,
     * which gives 0 when none exists. The key is the location type for "Location" results and the
     * type for all others. Checking the map first avoids repeating the name lookup.
     */
    private Integer getStringResource(Context context) {

        try {

            Resources resources = context.getResources();
            if (type.equals("Location")) {

                if (resourcesMap.containsKey(getLocation().getLocationType()) == true) {
                    return resourcesMap.get(getLocation().getLocationType());

                } else {

                    int id = resources.getIdentifier(getLocation().getLocationType(), "string", context.getPackageName());
                    resourcesMap.put(getLocation().getLocationType(), id);
                    return id;
                }

            } else {

                if (resourcesMap.containsKey(type) == true) {
                    return resourcesMap.get(type);

                } else {

                    int id = resources.getIdentifier(type, "string", context.getPackageName());
                    resourcesMap.put(type, id);
                    return id;
                }
            }
        } catch (Exception e) {
            // On failure, logs the location type and returns null, which callers treat as no text.
            Log.e("PORUKA", "Failure to get string id for location type " + getLocation().getLocationType());
            Log.e("PORUKA", "" + e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "AutocompleteResult{" + "uuid='" + uuid + '\'' + ", type='" + type + '\'' + ", location=" + location
                + '}';
    }
}
