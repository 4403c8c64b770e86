/*
 * Holds the outcome of a voucher check read from one JSON object. readResult always reads the
 * success flag and, when present, the message. Only when success is true does it read the name,
 * value type, value, optional EUR value and code. Monetary values arrive as strings and are
 * converted to BigDecimal. The method returns this, or null after printing the stack trace if any
 * read fails.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.math.BigDecimal;

import org.json.JSONObject;

public class VoucherRest {

  private String voucherCode;
  private Boolean success;
  private String voucherMessage;
  private String name;
  private String voucherValueType;
  private BigDecimal voucherValue;
  private BigDecimal voucherValueEUR;

  public VoucherRest readResult(JSONObject object) {
    try {
      // The success key is required; if it is missing or not a boolean, the read fails and returns
      // null.
      success = object.getBoolean("success");
      if (object.has("voucherMessage") && !object.isNull("voucherMessage")) {
        voucherMessage = object.getString("voucherMessage");
      }
      // On a false flag, the name, value and code keep their earlier values, which are null on a
      // fresh object.
      if (success != null && success) {
        name = object.getString("name");
        voucherValueType = object.getString("voucherValueType");
        // The value is parsed from text, so "12.50" becomes a BigDecimal of 12.50 with its
        // two-digit scale kept. Non-numeric text throws, and the method returns null.
        voucherValue = new BigDecimal(object.getString("voucherValue"));
        if (object.has("voucherValueEUR")
          && !object.isNull("voucherValueEUR")) {
          voucherValueEUR = new BigDecimal(
            object.getString("voucherValueEUR"));
        }
        voucherCode = object.getString("voucherCode");
      }
      return this;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public Boolean getSuccess() {
    return success;
  }

  public void setSuccess(Boolean success) {
    this.success = success;
  }

  public String getVoucherMessage() {
    return voucherMessage;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getVoucherValueType() {
    return voucherValueType;
  }

  public BigDecimal getVoucherValue() {
    return voucherValue;
  }

  public BigDecimal getVoucherValueEUR() {
    return voucherValueEUR;
  }

  public String getVoucherCode() {
    return voucherCode;
  }
}
