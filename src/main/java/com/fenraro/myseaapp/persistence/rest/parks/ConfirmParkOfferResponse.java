/*
 * Parses the server's answer to confirming a park offer into the data a payment step needs: the
 * payload, amount, price in cents, shop and redirect details, optional client details and tokens,
 * and the payment system. Because it implements PaymentRest, code that needs only the email,
 * PayPal flag, Revolut token and payment system can use it through that interface. parseJsonObject
 * reads the status first and fills either the payment fields or the inherited error fields. It
 * returns itself, or null when the text is not valid JSON or a required key is missing.
 */
package com.fenraro.myseaapp.persistence.rest.parks;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;
import com.fenraro.myseaapp.persistence.rest.interfaces.PaymentRest;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONObject;

public class ConfirmParkOfferResponse extends ErrorResult implements PaymentRest, Serializable {

	private static final long serialVersionUID = 1L;

	private String payload;

	private BigDecimal amount;

	private Integer priceInCents;

	private String authorizationType;

	private String currencyType;

	private String redirectURL;

	private String shopId;

	private String signature;

	private String clientName;

	private String clientSurname;
	
	private String clientEmail;
	
	private String clientPhone;
	
	private String clientCountry;
	
	private String authorizationToken;
	
	private String revolutToken;
	
	private Boolean allowPaypal;

	private String paymentSystem;

	/**
	 * On success these keys are required: payload, amount, priceInCents, authorizationType,
	 * currencyType, redirectURL, shopId and paymentSystem. The remaining keys are read only when
	 * present.
	 */
	public ConfirmParkOfferResponse parseJsonObject(String resultData) {

		try {
			JSONObject jsonObject = new JSONObject(resultData);
			JSONObject jobject = jsonObject.getJSONObject(ErrorResult.RESULT);

			// The status sits at the top level, while all data, including errors, is read from the
			// nested result object.
			int status = jsonObject.getInt(ErrorResult.STATUS);
			if (status == 1) {
				payload = jobject.getString("payload");
				// amount and priceInCents are read separately and never checked against each
				// other, so "12.50" and 1250 are kept just as sent.
				amount = new BigDecimal(jobject.getString("amount"));
				priceInCents = jobject.getInt("priceInCents");
				authorizationType = jobject.getString("authorizationType");
				currencyType = jobject.getString("currencyType");
				redirectURL = jobject.getString("redirectURL");
				shopId = jobject.getString("shopId");
				if (jobject.has("signature")) {
					signature = jobject.getString("signature");
				}
				if (jobject.has("clientName")) {
					clientName = jobject.getString("clientName");
				}
				if (jobject.has("clientSurname")) {
					clientSurname = jobject.getString("clientSurname");
				}
				if (jobject.has("clientEmail")) {
					clientEmail = jobject.getString("clientEmail");
				}
				if (jobject.has("clientPhone")) {
					clientPhone = jobject.getString("clientPhone");
				}
				if (jobject.has("clientCountry")) {
					clientCountry = jobject.getString("clientCountry");
				}
				paymentSystem = jobject.getString("paymentSystem");
				if (jobject.has("authorizationToken")) {
					authorizationToken = jobject.getString("authorizationToken");
				}
				if (jobject.has("revolutToken")) {
					revolutToken = jobject.getString("revolutToken");
				}
				// When the key is absent, allowPaypal stays null, so getAllowPaypal can return
				// null as well as true or false.
				if (jobject.has("allowPaypal")) {
					allowPaypal = jobject.getBoolean("allowPaypal");
				}
			}
			else {
				// On a non-success status, the result object must carry the error text and code;
				// if either is missing, the method returns null.
				setError(jobject.getString(ErrorResult.ERROR));
				setErrorCode(jobject.getInt(ErrorResult.ERROR_CODE));
			}
		}
		catch (Exception ex) {
			// the response carries payment tokens, so it is not logged
			Log.d("PORUKA", "Error confirmParkOfferResponse");
			ex.printStackTrace();
			return null;
		}

		return this;

	}

	public String getPayload() {
		return payload;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Integer getPriceInCents() {
		return priceInCents;
	}

	public String getAuthorizationType() {
		return authorizationType;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getRedirectURL() {
		return redirectURL;
	}

	public String getShopId() {
		return shopId;
	}

	public String getSignature() {
		return signature;
	}

	public String getClientName() {
		return clientName;
	}

	public String getClientSurname() {
		return clientSurname;
	}

	public String getClientEmail() {
		return clientEmail;
	}

	public String getClientPhone() {
		return clientPhone;
	}

	public String getClientCountry() {
		return clientCountry;
	}

	public String getPaymentSystem() {
		return paymentSystem;
	}

	public String getAuthorizationToken() {
		return authorizationToken;
	}

	public String getRevolutToken() {
		return revolutToken;
	}

	public Boolean getAllowPaypal() {
		return allowPaypal;
	}

	@Override
	public String toString() {
		// Lists the fields for debugging but leaves out authorizationToken, revolutToken and
		// allowPaypal.
		return "ConfirmParkOfferResponse{" +
				"payload='" + payload + '\'' +
				", amount=" + amount +
				", priceInCents=" + priceInCents +
				", authorizationType='" + authorizationType + '\'' +
				", currencyType='" + currencyType + '\'' +
				", redirectURL='" + redirectURL + '\'' +
				", shopId='" + shopId + '\'' +
				", signature='" + signature + '\'' +
				", clientName='" + clientName + '\'' +
				", clientSurname='" + clientSurname + '\'' +
				", clientEmail='" + clientEmail + '\'' +
				", clientPhone='" + clientPhone + '\'' +
				", clientCountry='" + clientCountry + '\'' +
				", paymentSystem='" + paymentSystem + '\'' +
				'}';
	}
}
