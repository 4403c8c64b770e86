/*
 * Holds one alternative name for a category, built either from given values or from a JSON object
 * that may leave uuid null.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.io.Serializable;

import org.json.JSONObject;

public class PoiCategoryAlias implements Serializable {

    public String uuid;

    public InternationalTextRest name;

    public PoiCategoryAlias(String uuid, InternationalTextRest name) {
        this.uuid = uuid;
        this.name = name;
    }

    /**
     * Errors are only logged. A missing or malformed name leaves name null, while a uuid read
     * before the failure stays set.
     */
    public PoiCategoryAlias(JSONObject aliasObject) {
        try {
            if (!aliasObject.isNull("uuid")) {
                this.uuid = aliasObject.getString("uuid");
            }
            this.name = new InternationalTextRest().readJSONObject(aliasObject.getJSONObject("name"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
