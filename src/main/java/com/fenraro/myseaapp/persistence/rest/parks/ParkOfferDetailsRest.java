/*
 * Describes one park offer: park name, allowed length range, start date, number of days, price and
 * EUR price, currency code, and texts such as ticket info, validity and code of conduct. readJson
 * takes a full status-wrapped response and hands the nested result to parseJsonObject, which
 * ParkSearchResult also calls directly for each offer in its lists. Both return this instance, or
 * null when parsing fails.
 */
package com.fenraro.myseaapp.persistence.rest.parks;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONObject;

public class ParkOfferDetailsRest extends ErrorResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String offerId;

	private String parkName;

	private BigDecimal minLength;

	private BigDecimal maxLength;

	private String dateFrom;

	private Integer numberOfDays;

	private BigDecimal price;

	private BigDecimal priceEUR;

	private String ticketInfo;

	private String validity;

	private String picture;

	private String codeOfConduct;

	private String parkExternalId;

	private String currency;

	/**
	 * On success this returns whatever parseJsonObject returns, so a success response with a bad
	 * offer also yields null. On an error status it returns this with only the error fields set.
	 */
	public ParkOfferDetailsRest readJson(String resultData) {
		JSONObject jobResult;

		try {
			JSONObject jsonObject = new JSONObject(resultData);

			jobResult = jsonObject.getJSONObject(ErrorResult.RESULT);
			int status = jsonObject.getInt(ErrorResult.STATUS);
			if (status == 1) {
				return parseJsonObject(jobResult);
			}
			else {
				setError(jobResult.getString(ErrorResult.ERROR));
				setErrorCode(jobResult.getInt(ErrorResult.ERROR_CODE));
			}
		}
		catch (Exception ex) {
			Log.d("PORUKA", "Error parse ParkSearchResult: " + resultData);
			ex.printStackTrace();
			return null;
		}

		return this;
	}

	public ParkOfferDetailsRest parseJsonObject(JSONObject jobject) {
		try {
			// offerId, ticketInfo and parkExternalId are optional and stay null when absent; every
			// other key is required.
			if(jobject.has("offerId")) {
				offerId = jobject.getString("offerId");
			}
			parkName = jobject.getString("parkName");
			// Lengths and prices arrive as text and are kept exactly as BigDecimal, so "12.5"
			// stays 12.5 with no rounding.
			minLength = new BigDecimal(jobject.getString("minLength"));
			maxLength = new BigDecimal(jobject.getString("maxLength"));
			picture = jobject.getString("picture");
			// dateFrom and validity are kept as the raw strings sent; no date parsing happens
			// here.
			dateFrom = jobject.getString("dateFrom");
			numberOfDays = jobject.getInt("numberOfDays");
			price = new BigDecimal(jobject.getString("price"));
			priceEUR = new BigDecimal(jobject.getString("priceEUR"));
			if (jobject.has("ticketInfo")) {
				ticketInfo = jobject.getString("ticketInfo");
			}
			if (jobject.has("parkExternalId")) {
				parkExternalId = jobject.getString("parkExternalId");
			}
			// Without a currency key, the currency defaults to "HRK".
			if (jobject.has("currency")) {
				currency = jobject.getString("currency");
			} else {
				currency = "HRK";
			}
			validity = jobject.getString("validity");
			picture = jobject.getString("picture");
			codeOfConduct = jobject.getString("codeOfConduct");
		}
		catch (Exception ex) {
			Log.d("PORUKA", "Error ParkOfferDetailsRest: " + jobject);
			ex.printStackTrace();

			return null;
		}

		return this;

	}

	public String getOfferId() {
		return offerId;
	}

	public String getParkName() {
		return parkName;
	}

	public BigDecimal getMinLength() {
		return minLength;
	}

	public BigDecimal getMaxLength() {
		return maxLength;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public Integer getNumberOfDays() {
		return numberOfDays;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getPriceEUR() {
		return priceEUR;
	}

	public String getTicketInfo() {
		return ticketInfo;
	}

	public String getValidity() {
		return validity;
	}

	public String getPicture() {
		return picture;
	}

	public String getCodeOfConduct() {
		return codeOfConduct;
	}

	public String getParkExternalId() {
		return parkExternalId;
	}

	/**
	 * Lets callers set or replace the external park id after parsing.
	 */
	public void setParkExternalId(String parkExternalId) {
		this.parkExternalId = parkExternalId;
	}


	public String getCurrency() {
		return currency;
	}
}
