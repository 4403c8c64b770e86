/*
 * Parses the cancellation-fee reply. On status 1 it reads the fee in the booking currency, the
 * same fee in EUR and the currency code. Otherwise it copies the error text and code into the
 * inherited ErrorResult fields. Any parse failure prints the stack trace and yields null.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.math.BigDecimal;

import org.json.JSONObject;

public class BookingCancellationFeeResult extends ErrorResult {

    private BigDecimal cancelationFee;
    private BigDecimal cancelationFeeEUR;
    private String currency;

    public BookingCancellationFeeResult readResult(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt(STATUS) == 1) {
                JSONObject result = jo.getJSONObject(RESULT);
                // All three keys are required, and the fees are parsed from text into exact
                // BigDecimal values.
                this.cancelationFee = new BigDecimal(result.getString("cancelationFee"));
                this.cancelationFeeEUR = new BigDecimal(result.getString("cancelationFeeEUR"));
                this.currency = result.getString("currency");
            } else {
                // On failure the error details sit under the same result key that holds the
                // success payload.
                JSONObject error = jo.getJSONObject(RESULT);
                setError(error.getString(ERROR));
                setErrorCode(error.getInt(ERROR_CODE));
            }

            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public BigDecimal getCancelationFee() {
        return cancelationFee;
    }

    public BigDecimal getCancelationFeeEUR() {
        return cancelationFeeEUR;
    }

    public String getCurrency() {
        return currency;
    }
}
