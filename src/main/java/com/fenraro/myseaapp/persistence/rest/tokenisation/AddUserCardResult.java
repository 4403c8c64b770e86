/*
 * Parses the server reply for adding a user card. A status of 1 fills the shopping cart fields
 * needed to start the card payment, and any other status copies the error message and code into
 * the inherited error fields. readSCFromString returns this in both cases, and null when the JSON
 * is malformed or a required key is missing.
 */
package com.fenraro.myseaapp.persistence.rest.tokenisation;

import com.fenraro.myseaapp.persistence.rest.ErrorResult;
import com.fenraro.myseaapp.persistence.rest.interfaces.PaymentRest;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONObject;

public class AddUserCardResult extends ErrorResult implements PaymentRest, Serializable {
	
		private String shopId;
	
		private Long shoppingCartID;
	
		private BigDecimal totalAmount;
	
		private String signature;
	
		private String clientName;
	
		private String clientSurname;
	
		private String clientEmail;

		private String revolutToken;

		private String paymentSystem;
	
		private static final long serialVersionUID = 6492173301050325781L;
	
		/**
		 * Every cart key except revolutToken is required; totalAmount goes through its string form
		 * into BigDecimal so the amount keeps its exact decimals.
		 */
		public AddUserCardResult readSCFromString(String scData){
			try{							
				JSONObject json = new JSONObject(scData);
				int status = json.getInt(ErrorResult.STATUS);
				
				if(status == 1){
					JSONObject shoppingCart = json.getJSONObject(ErrorResult.RESULT);
					this.shopId = shoppingCart.getString("shopId");
					this.shoppingCartID = shoppingCart.getLong("shoppingCartID");
					this.totalAmount = new BigDecimal(shoppingCart.getString("totalAmount"));
					this.signature = shoppingCart.getString("signature");
					this.clientEmail = shoppingCart.getString("clientEmail");
					this.clientName = shoppingCart.getString("clientName");
					this.clientSurname = shoppingCart.getString("clientSurname");
					if(shoppingCart.has("revolutToken")) {
						this.revolutToken = shoppingCart.getString("revolutToken");
					}
					this.paymentSystem = shoppingCart.getString("paymentSystem");
				}else{
					// On this path every cart field stays null, so the cart getters return null.
					JSONObject error = json.getJSONObject(ErrorResult.RESULT);
					setError(error.getString(ErrorResult.ERROR));
				    setErrorCode(error.getInt(ErrorResult.ERROR_CODE));
				}
				
				return this;
			}catch(Exception ew){
				ew.printStackTrace();
				return null;
			}	
		}
		
		public String getShopId() {
			return shopId;
		}

		public Long getShoppingCartID() {
			return shoppingCartID;
		}
		
		public BigDecimal getTotalAmount() {
			return totalAmount;
		}

		public String getSignature() {
			return signature;
		}

		public String getClientEmail() {
			return clientEmail;
		}

		public String getClientName() {
			return clientName;
		}
		
		public String getClientSurname() {
			return clientSurname;
		}

		/**
		 * Always false, whatever the reply contained.
		 */
		@Override
		public Boolean getAllowPaypal() {
			return false;
		}

		public String getRevolutToken() {
			return this.revolutToken;
		}

		public String getPaymentSystem() {
			return this.paymentSystem;
		}
	}
