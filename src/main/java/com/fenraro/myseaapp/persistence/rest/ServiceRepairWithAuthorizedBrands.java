/*
 * Adds a getter for the authorized brands that ServiceRepair already parses. readData delegates to
 * the parent and returns this, typed as the subclass, or null when the parent returned null.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.List;

import org.json.JSONObject;

public class ServiceRepairWithAuthorizedBrands extends ServiceRepair{



    @Override
    public ServiceRepairWithAuthorizedBrands readData(JSONObject jService) {
        ServiceRepairWithAuthorizedBrands myObject = null;
        ServiceRepair result = super.readData(jService);
        if(result != null){
            myObject = this;
        }
        return myObject;
    }

    public List<InternationalTextRest> getAuthorizedBrands() {
        return authorizedBrands;
    }
}
