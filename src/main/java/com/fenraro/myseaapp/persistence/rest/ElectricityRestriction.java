/*
 * Extends the WorkingHours JSON parsing with an optional daily hour limit, which is read after the
 * inherited fields.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class ElectricityRestriction extends WorkingHours {

    //ElectricityRestriction - entity contains all necessary information about ElectricityRestriction object

    private Double maxHoursPerDay;

    /**
     * If the WorkingHours part fails, this returns null without reading maxHoursPerDay. A missing
     * or null maxHoursPerDay leaves the field null, and a non-numeric value makes the call return
     * null.
     */
    @Override
    public ElectricityRestriction readData(JSONObject json, String lang) {
        if (super.readData(json, lang) == null)
            return null;

        try {
            if (!json.isNull("maxHoursPerDay"))
                maxHoursPerDay = json.getDouble("maxHoursPerDay");
            return this;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public Double getMaxHoursPerDay() {
        return maxHoursPerDay;
    }

    public void setMaxHoursPerDay(Double maxHoursPerDay) {
        this.maxHoursPerDay = maxHoursPerDay;
    }

}
