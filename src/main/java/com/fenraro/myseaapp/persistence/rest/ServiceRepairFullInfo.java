/*
 * Parses like its parent and adds getters for the inboard and outboard flags. readData narrows the
 * return type: it yields this when the parent parse succeeds and null otherwise.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

public class ServiceRepairFullInfo extends ServiceRepairWithAuthorizedBrands {


    @Override
    public ServiceRepairFullInfo readData(JSONObject jService) {
        ServiceRepairFullInfo myObject = null;
        ServiceRepairWithAuthorizedBrands result = super.readData(jService);
        if(result != null){
            myObject = this;
        }
        return myObject;
    }

    public Boolean getOutboard() {
        return outboard;
    }

    public Boolean getInboard() {
        return inboard;
    }

}
