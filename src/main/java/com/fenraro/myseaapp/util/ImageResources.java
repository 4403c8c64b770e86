/*
 * Resolves a drawable resource id from a type name, remembering each lookup in a static map shared
 * by both public methods, and falls back to a default drawable when no resource matches.
 */
package com.fenraro.myseaapp.util;

import android.content.Context;

import com.fenraro.myseaapp.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ImageResources {

    private static Map<String, Integer> imageResources;

    public static Integer getResourceForInfoWindow(Context context, String type) {

        // Locale.ENGLISH keeps the case mapping stable; type Marina gives drawable/marker_marina.
        String name = "drawable/marker_" + type.toLowerCase(Locale.ENGLISH);

        if(imageResources == null) imageResources = new HashMap<String, Integer>();

        return ImageResources.getResource(context, name, R.drawable.marker_default);
    }


    public static Integer getResourceForIcon(Context context, String type) {

        String name = "drawable/icon_" + type.toLowerCase(Locale.ENGLISH);

        if(imageResources == null) imageResources = new HashMap<String, Integer>();

        return ImageResources.getResource(context, name, R.drawable.ic_launcher);
    }

    private static Integer getResource(Context context, String name, Integer defaultId) {
        if(!imageResources.containsKey(name)) {
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier returns 0 when nothing matches; the fallback id is cached too, so
            // later calls for that name skip the lookup.
            if (id == 0) id = defaultId;

            imageResources.put(name, id);
        }

        return imageResources.get(name);
    }
}
