/*
 * Holds one optional extra service parsed from a JSON object, together with a currency that the
 * caller passes in rather than reading it from the JSON. readData fills the fields and returns the
 * same instance, or prints the stack trace and returns null if a required key is missing or
 * malformed. The selected flag can later be changed through setSelected.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.math.BigDecimal;

import org.json.JSONObject;

public class AdditionalServiceRest {

    private Long id;
    private Boolean selected;
    private String serviceName;
    private BigDecimal servicePrice;
    private String currency;

    public AdditionalServiceRest readData(JSONObject jsonObject, String currencyC) {
        try {
            // Only id is optional. When it is absent it stays null, while selected, serviceName
            // and servicePrice must be present or the whole read fails.
            if(jsonObject.has("id"))
                this.id = jsonObject.getLong("id");
            this.selected = jsonObject.getBoolean("selected");
            this.serviceName = jsonObject.getString("serviceName");
            // Parsing the text into a BigDecimal keeps the decimal exact, so "15.5" stays 15.5.
            this.servicePrice = new BigDecimal(jsonObject.getString("servicePrice"));
            this.currency = currencyC;

            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Long getId() {
        return id;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getServiceName() {
        return serviceName;
    }

    public BigDecimal getServicePrice() {
        // Scale is forced to two places with no rounding mode. 15.5 comes back as 15.50, but a
        // value such as 15.555 would need rounding and makes setScale throw ArithmeticException.
        return servicePrice.setScale(2);
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "AdditionalServiceRest{" +
                "id=" + id +
                ", selected=" + selected +
                ", serviceName='" + serviceName + '\'' +
                ", servicePrice=" + servicePrice +
                '}';
    }
}
