/*
 * Read-only payment details: client email, PayPal flag, Revolut token, payment system.
 */
package com.fenraro.myseaapp.persistence.rest.interfaces;

public interface PaymentRest {
	String getClientEmail();
	Boolean getAllowPaypal();
	String getRevolutToken();
	String getPaymentSystem();
}
