package com.belvivio.android.factory;

/**
 * The Class PMFactory.
 *
 */
public class PMFactory {

	/**
	 * No instantiations allowed.
	 */
	private PMFactory() {

	}

	/**
	 * Gen card payment param.
	 *
	 * @param cardNumber the card number
	 * @param cardHolder the card holder
	 * @param expiryMonth the expire month
	 * @param expiryYear the expire year
	 * @param cvc the cvc
	 *
	 * @return the PM payment method
	 */
	public static PMPaymentMethod genCardPayment(String cardNumber, String cardHolder,
			String expiryMonth,	String expiryYear, String cvc) {

		// The values are passed on unchanged, and no validation happens here.
		return new CreditCard(cardNumber, cardHolder, expiryMonth, expiryYear, cvc);
	}

	/**
	 * Gen direct debit payment.
	 *
	 * @param accountNumber the account number
	 * @param bankCode the bank code
	 * @param accountHolder the account holder
	 * @param countryCode the country code
	 * @return the PM payment method
	 */
	public static PMPaymentMethod genDirectDebitPayment(String accountNumber, String bankCode,
			String accountHolder, String countryCode) {
		return new Elv(accountNumber, bankCode, accountHolder, countryCode);
	}

	/**
	 * Generate a direct debit parameter by using a German account
	 *
	 * @param accountNumber the account number
	 * @param bankCode the bank code
	 * @param accountHolder the account holder
	 * @return the direct debit payment
	 */
	public static PMPaymentMethod genGermanDirectDebitPayment(String accountNumber,
			String bankCode, String accountHolder) {
		// Same as genDirectDebitPayment with the country code fixed to "DE".
		return new Elv(accountNumber, bankCode, accountHolder, "DE");
	}


	/**
	 * Generate an IBAN/BIC based payment with the given parameters
	 *
	 * @param bic the BIC
	 * @param iban the IBAN
	 * @param holderName the HOLDER Name
	 * @return the PM payment method
	 */
	public static PMPaymentMethod genIbanBicPayment(String bic, String iban, String holderName) {
		// The argument order is BIC, IBAN, holder, which differs from the parameter order of the
		// other factory methods.
		return new IbanBic(bic, iban, holderName);
	}

	/**
	 * Generate the payment params to be used while sending a payment request for a
	 * transaction
	 *
	 * @param currencySign the currency
	 * @param amount the amount of money, must be greater than 0
	 * @param desc a user defined description
	 *
	 * @return the PM payment params
	 */
	public static PMPaymentParams genPaymentParams(String currencySign, int amount, String desc) {

		// Zero and negative amounts are rejected with an unchecked exception before any object is
		// built: 0 throws, 1 passes. PaymentParamsImpl.setAmount does not repeat this check.
		if (amount <= 0) {
			throw new RuntimeException("Amount should be >0");
		}

		return new PaymentParamsImpl(currencySign, amount, desc);
	}
}
