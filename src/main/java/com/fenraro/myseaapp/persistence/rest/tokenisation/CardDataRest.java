/*
 * Holds one saved card as read from a JSON object and maps a card brand name to its image.
 */
package com.fenraro.myseaapp.persistence.rest.tokenisation;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.fenraro.myseaapp.R;

import java.io.Serializable;

import org.json.JSONObject;

public class CardDataRest implements Serializable {
		
	private String creditCardName;
	
	private String creditCardNumber;

	private String token;

	private String tokenExp;

	private String tokenNumber;

	private static final long serialVersionUID = 6492173301050325781L;

	private static final String MASTER_CARD_NAME = "MASTERCARD";
	private static final String VISA_CARD_NAME = "VISA";
	private static final String DINERS = "DINERS";
	private static final String MAESTRO = "MAESTRO";

	/**
	 * creditCardName, token, tokenExp and tokenNumber are required, and a missing one makes the
	 * method return null; creditCardNumber is optional and stays null when absent.
	 */
	public CardDataRest readCardData(JSONObject data){
		try{							
				this.creditCardName = data.getString("creditCardName");
				if(data.has("creditCardNumber")) {
					this.creditCardNumber = data.getString("creditCardNumber");
				}
				this.token = data.getString("token");
				this.tokenExp = data.getString("tokenExp");
				this.tokenNumber = data.getString("tokenNumber");

			return this;
		}catch(Exception ew){
			ew.printStackTrace();
			return null;
		}	
	}
		
	public String getCreditCardName() {
		return creditCardName;
	}

	/**
	 * Matches the name argument, not the stored creditCardName, exactly and case-sensitively
	 * against the four brand constants; any other name, such as "visa", falls back to the launcher
	 * icon, and a null name throws NullPointerException.
	 */
	public Drawable getCreditCardImageDrawable(Activity activity, String name) {
		if(name.equals(MASTER_CARD_NAME)) {
			return activity.getDrawable(R.drawable.my_card_master);
		} else if(name.equals(VISA_CARD_NAME)) {
			return activity.getDrawable(R.drawable.my_card_visa);
		} else if(name.equals(DINERS)) {
			return activity.getDrawable(R.drawable.my_card_diners);
		} else if(name.equals(MAESTRO)) {
			return activity.getDrawable(R.drawable.my_card_maestro);
		}
		return activity.getDrawable(R.drawable.ic_launcher);
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public String getTokenExp() {
		return tokenExp;
	}

	public String getToken() {
		return token;
	}
}
