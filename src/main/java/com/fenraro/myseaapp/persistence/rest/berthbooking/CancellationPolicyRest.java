/*
 * Reads a cancellation policy from JSON: a minimum day count, a percentage and a comment, each
 * optional. An absent key leaves its field null. A key that is present but malformed prints the
 * stack trace and makes readResult return null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.math.BigDecimal;

import org.json.JSONObject;

public class CancellationPolicyRest {

    private Integer minDaysForCancelation;
    private BigDecimal percentageForCancelation;
    private String cancelationComment;

    public CancellationPolicyRest readResult(JSONObject jo) {
        try {
            if (jo.has("minDaysForCancelation"))
                minDaysForCancelation = jo.getInt("minDaysForCancelation");
            if (jo.has("percentageForCancelation"))
                percentageForCancelation = new BigDecimal(jo.getString("percentageForCancelation"));
            if (jo.has("cancelationComment"))
                cancelationComment = jo.getString("cancelationComment");
            return this;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Integer getMinDaysForCancelation() {
        return minDaysForCancelation;
    }

    public BigDecimal getPercentageForCancelation() {
        return percentageForCancelation;
    }

    public String getCancelationComment() {
        return cancelationComment;
    }
}
