/*
 * Parses per-person pricing terms and a list of optional services from one JSON object, passing
 * the caller's currency down to each AdditionalServiceRest. After readData, getAllSelectedIds
 * walks the parsed services to collect the ids of those whose selected flag is true. Any parse
 * failure prints the stack trace and makes readData return null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdditionalServicesRest {

    private Integer minAgeLimit;
    private Integer peopleIncluded;
    private BigDecimal pricePerAdditionalPerson;
    private BigDecimal pricePerAdditionalPersonEUR;
    private List<AdditionalServiceRest> services;

    public AdditionalServicesRest readData(JSONObject jsonObject, String currency) {
        try {
            // The pricing fields are read only when all three checked keys exist.
            // pricePerAdditionalPersonEUR is not part of the check but is read as well, so it must
            // be present whenever the other three are.
            if (jsonObject.has("peopleIncluded") && jsonObject.has("minAgeLimit") && jsonObject.has("pricePerAdditionalPerson")) {
                this.minAgeLimit = jsonObject.getInt("minAgeLimit");
                this.peopleIncluded = jsonObject.getInt("peopleIncluded");
                this.pricePerAdditionalPerson = new BigDecimal(jsonObject.getString("pricePerAdditionalPerson"));
                this.pricePerAdditionalPersonEUR = new BigDecimal(jsonObject.getString("pricePerAdditionalPersonEUR"));
            }
            // The list is created before the key check, so after a successful read getServices
            // returns an empty list rather than null when "services" is absent.
            this.services = new ArrayList<>();
            if (jsonObject.has("services")) {
                JSONArray servicesJson = jsonObject.getJSONArray("services");

                // org.json reports an out-of-range index as null, so the loop ends at the array's
                // end or at the first JSON null entry, whichever comes first. For example, [a,
                // null, b] yields only a.
                for (int i = 0; !servicesJson.isNull(i); i++) {
                    this.services.add(new AdditionalServiceRest().readData(servicesJson.getJSONObject(i), currency));
                }
            }
            return this;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Integer getMinAgeLimit() {
        return minAgeLimit;
    }

    public Integer getPeopleIncluded() {
        return peopleIncluded;
    }

    public BigDecimal getPricePerAdditionalPerson() {
        return pricePerAdditionalPerson;
    }

    public BigDecimal getPricePerAdditionalPersonEUR() {
        return pricePerAdditionalPersonEUR;
    }

    public List<AdditionalServiceRest> getServices() {
        return services;
    }

    /**
     * Collects the ids of selected services in list order. A selected service that was parsed
     * without an id contributes null.
     */
    public List<Long> getAllSelectedIds() {
        List<Long> selected = new ArrayList<>();
        for (AdditionalServiceRest s : services)
            if (s.getSelected())
                selected.add(s.getId());
        return selected;
    }

    @Override
    public String toString() {
        return "AdditionalServicesRest{" +
                "minAgeLimit=" + minAgeLimit +
                ", peopleIncluded=" + peopleIncluded +
                ", pricePerAdditionalPerson=" + pricePerAdditionalPerson +
                ", pricePerAdditionalPersonEUR=" + pricePerAdditionalPersonEUR +
                ", services=" + services +
                '}';
    }
}
