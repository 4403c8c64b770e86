/*
 * Reads repair-service data from JSON: whether the service is provided, two brand lists, and
 * inboard and outboard flags. Missing or null booleans stay null, and readData returns null on any
 * parse exception. Subclasses reuse this parser and add getters for the fields this class does not
 * expose.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.List;

import org.json.JSONObject;

public class ServiceRepair {
    private Boolean providesService;
    /**
     * authorizedBrands, outboard and inboard are package-visible so that subclasses in this
     * package can return them.
     */
    List<InternationalTextRest> authorizedBrands;
    private List<InternationalTextRest> brands;
    Boolean outboard;
    Boolean inboard;

    public ServiceRepair readData(JSONObject jService) {
        try {
            if (!jService.isNull("providesService")) {
                providesService = jService.getBoolean("providesService");
            }

            // The shared helper in PoiDetailsRest fills both brand lists, each from its own key.
            authorizedBrands = PoiDetailsRest.checkAndFillInternationalTextNameList(jService, "authorizedBrands");
            brands = PoiDetailsRest.checkAndFillInternationalTextNameList(jService, "brands");

            if (!jService.isNull("inboard")) {
                inboard = jService.getBoolean("inboard");
            }
            if (!jService.isNull("outboard")) {
                outboard = jService.getBoolean("outboard");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    public Boolean getProvidesService() {
        return providesService;
    }

    public List<InternationalTextRest> getBrands() {
        return brands;
    }
}
