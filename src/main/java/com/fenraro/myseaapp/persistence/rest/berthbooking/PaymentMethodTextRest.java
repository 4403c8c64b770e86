/*
 * Serializable holder for a payment method's title, text and detail text, filled from JSON by
 * readData; OfferRest uses an empty instance when an offer has none.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.io.Serializable;

import org.json.JSONObject;

public class PaymentMethodTextRest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String paymentTitle;
	private String paymentText;
	private String paymentTextDetails;
	
	/**
	 * Each key is optional and leaves its field null when absent; returns this, or null after
	 * printing any exception.
	 */
	public PaymentMethodTextRest readData(JSONObject json){
		try {
			if(json.has("paymentTitle")){				 
				paymentTitle = json.getString("paymentTitle");
			}
			
			if(json.has("paymentText")){				 
				paymentText = json.getString("paymentText");
			}
			
			if(json.has("paymentTextDetails")){				 
				paymentTextDetails = json.getString("paymentTextDetails");
			}
			return this;
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public String getPaymentTitle() {
		return paymentTitle;
	}
	
	public String getPaymentText() {
		return paymentText;
	}
	
	public String getPaymentTextDetails() {
		return paymentTextDetails;
	}

	@Override
	public String toString() {
		return "PaymentMethodTextRest{" +
				"paymentTitle='" + paymentTitle + '\'' +
				", paymentText='" + paymentText + '\'' +
				", paymentTextDetails='" + paymentTextDetails + '\'' +
				'}';
	}
}
