/*
 * Builds the request-parameter maps and picks the endpoint URL for the tokenization bridge. A
 * request combines defaultMap (channel, transaction mode and JSONP callback name) with one account
 * map for credit card, ELV or IBAN/BIC data. paymentParams can add the 3-D Secure amount and
 * currency. The service mode chooses between live URLs per bridge type and a single test URL.
 */
package com.belvivio.android.service;

import android.text.TextUtils;

import com.belvivio.android.factory.CreditCard;
import com.belvivio.android.factory.Elv;
import com.belvivio.android.factory.IbanBic;
import com.belvivio.android.factory.PMPaymentParams;

import java.util.HashMap;
import java.util.Map;

class BridgeFactory {

    private static final String MODE_TEST = "CONNECTOR_TEST";
    private static final String MODE_LIVE = "LIVE";
    private static final String CHANNEL_ID = "channel.id";
    private static final String PRESENTATION_3D_AMOUNT = "presentation.amount3D";
    private static final String PRESENTATION_3D_CURRENCY = "presentation.currency3D";
    private static final String TRANSACTION_MODE = "transaction.mode";
    private static final String JSONP_FUNCTION = "jsonPFunction";
    private static final String ACCOUNT_NUMBER = "account.number";
    private static final String ACCOUNT_BANK = "account.bank";
    private static final String ACCOUNT_COUNTRY = "account.country";
    private static final String ACCOUNT_HOLDER = "account.holder";
    private static final String ACCOUNT_IBAN = "account.iban";
    private static final String ACCOUNT_BIC = "account.bic";
    private static final String ACCOUNT_EXPIRY_MONTH = "account.expiry.month";
    private static final String ACCOUNT_EXPIRY_YEAR = "account.expiry.year";
    private static final String ACCOUNT_VERIFICATION = "account.verification";
    // LIVE URLs
    private static final String URL_LIVE_CC = "https://token-v2.belvivio.de/";
    private static final String URL_LIVE_ELV = "https://token-v2.belvivio.de/";
    private static final String URL_LIVE_DD = "https://token.belvivio.de";
    // TEST URL
    private static final String URL_TEST = "https://test-token.belvivio.de/";

    public enum BridgeType {
        CreditCard, DirectDebit, ELV
    }

    public static Map<String, String> elvMap(Elv elv) {
        Map<String, String> params = new HashMap<String, String>();
        // All four entries are put even when a getter returns null, since HashMap accepts null
        // values.
        params.put(ACCOUNT_HOLDER, elv.getName());
        params.put(ACCOUNT_NUMBER, elv.getAccountNumber());
        params.put(ACCOUNT_BANK, elv.getBankNumber());
        params.put(ACCOUNT_COUNTRY, elv.getCountry());
        return params;
    }

    public static Map<String, String> creditCardMap(CreditCard card) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ACCOUNT_NUMBER, card.getCardNumber());
        params.put(ACCOUNT_EXPIRY_MONTH, card.getExpireMonth());
        params.put(ACCOUNT_EXPIRY_YEAR, card.getExpireYear());
        params.put(ACCOUNT_VERIFICATION, card.getVerification());
        // The holder name is optional for cards and is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(card.getName())) {
            params.put(ACCOUNT_HOLDER, card.getName());
        }
        return params;
    }

    public static Map<String, String> ibanBicMap(IbanBic ibanBic) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ACCOUNT_HOLDER, ibanBic.getHolder());
        params.put(ACCOUNT_IBAN, ibanBic.getIban());
        params.put(ACCOUNT_BIC, ibanBic.getBic());
        // The country is a fixed value, not taken from the IbanBic object.
        params.put(ACCOUNT_COUNTRY, "DE");
        return params;
    }

    public static Map<String, String> paymentParams(PMPaymentParams ppp) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(PRESENTATION_3D_AMOUNT, convertToDecimal(ppp.getAmount()));
        params.put(PRESENTATION_3D_CURRENCY, ppp.getCurrency());
        return params;
    }

    /**
     * Turns an amount in minor units into a decimal string with two fractional digits. It
     * left-pads to at least three digits, then inserts a point before the last two. E.g. 5 becomes
     * "005" and then "0.05", 1234 becomes "12.34", and 0 becomes "0.00".
     */
    private static String convertToDecimal(int amount) {
        String amnt = String.valueOf(amount);

        while (amnt.length() < 3) {
            amnt = "0" + amnt;
        }
        StringBuffer b = new StringBuffer(amnt);
        b = b.insert(amnt.length() - 2, ".");
        amnt = b.toString();
        return amnt;
    }

    public static Map<String, String> defaultMap(String channelId, PMService.ServiceMode mode, String jsonPFunction) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(CHANNEL_ID, channelId);
        params.put(TRANSACTION_MODE, getTransactionMode(mode));
        params.put(JSONP_FUNCTION, jsonPFunction);
        return params;
    }

    private static String getTransactionMode(PMService.ServiceMode mode) {
        // Only LIVE maps to the live mode string; every other ServiceMode falls through to the
        // test mode.
        switch (mode) {
            case LIVE:
                return MODE_LIVE;
        }
        return MODE_TEST;
    }

    public static String getURL(PMService.ServiceMode mode, BridgeType bridgeType) {
        if (mode == PMService.ServiceMode.LIVE) {
            // Live mode picks the URL by bridge type; in any other mode all types share the test
            // URL.
            switch (bridgeType) {
                case DirectDebit:
                    return URL_LIVE_DD;
                case ELV:
                    return URL_LIVE_ELV;
                case CreditCard:
                    return URL_LIVE_CC;
            }
            // Java does not treat a switch over enum constants as covering every value, so a
            // return is required after it; it falls back to the credit-card URL.
            return URL_LIVE_CC;

        }
        return URL_TEST;
    }
}
