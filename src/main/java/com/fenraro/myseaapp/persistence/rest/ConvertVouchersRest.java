/*
 * Bundles a session token, a locale and the list of vouchers to convert into one request body; all
 * three are fixed at construction.
 */
package com.fenraro.myseaapp.persistence.rest;

import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

import java.util.List;

/**
 * Request body converting (redeeming) vouchers of the wallet. The token and locale are also used
 * to reload the wallet afterwards.
 */
public class ConvertVouchersRest implements RestClassRequest {

	private String token;
	private String locale;
	/**
	 * Kept as passed, not copied, so changes the caller makes before sending appear in the body;
	 * each item becomes one element of the JSON array convertedVouchers.
	 */
	private List<ConvertedVoucherObject> convertedVouchers;

	public ConvertVouchersRest(String token, String locale, List<ConvertedVoucherObject> convertedVouchers) {
		this.token = token;
		this.locale = locale;
		this.convertedVouchers = convertedVouchers;
	}

	public String getToken() {
		return token;
	}

	public String getLocale() {
		return locale;
	}

	public List<ConvertedVoucherObject> getConvertedVouchers() {
		return convertedVouchers;
	}

	@Override
	public String toString() {
		return "ConvertVouchersRest{" +
				"token='" + token + '\'' +
				", locale='" + locale + '\'' +
				", convertedVouchers=" + convertedVouchers +
				'}';
	}
}
