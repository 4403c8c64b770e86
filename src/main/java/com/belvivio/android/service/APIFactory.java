/*
 * Builds the REST endpoint paths and the request-parameter maps used by the service tasks. Every
 * path is API_URL followed by a resource name, an optional id and an optional action suffix,
 * joined with "/", with ids inserted exactly as given. Each map method returns a new HashMap, so
 * callers may add entries without affecting other calls.
 */
package com.belvivio.android.service;

import java.util.HashMap;
import java.util.Map;

class APIFactory {

    private static final String API_URL = "https://mobile.belvivio.com/";
    private static final String PREAUTHORIZATION_PATH = "preauthorizations";
    private static final String NONCONSUMED = "non-consumed";
    private static final String TRANSACTION_PATH = "transactions";
    private static final String MERCHANT_CREATE_PATH = "merchants";
    private static final String PAYMENT_PATH = "payments";
    private static final String CONSUME = "consume";

    // preAuthorization
    static String getPreauthorizationPath() {
        return API_URL + PREAUTHORIZATION_PATH;
    }

    static String getPreauthorizationDetailsPath(String preauthorizationId) {
        return API_URL + PREAUTHORIZATION_PATH + "/" + preauthorizationId;
    }

    static String consumePreauthorizationPath(String preauthorizationId) {
        // Reuses the details path so both stay in step; e.g. id "p1" gives API_URL +
        // "preauthorizations/p1/consume".
        return getPreauthorizationDetailsPath(preauthorizationId) + "/" + CONSUME;
    }

    // transactions
    static String getTransactionPath() {
        return API_URL + TRANSACTION_PATH;
    }

    static String getTransactionDetailsPath(String transactionId) {
        return API_URL + TRANSACTION_PATH + "/" + transactionId;
    }

    static String consumeTransactionPath(String transactionId) {
        return getTransactionDetailsPath(transactionId) + "/" + CONSUME;
    }

    // NON CONSUMED
    static String getNonCosumedTransactionPath() {
        // Yields API_URL + "transactions/non-consumed"; the same suffix is appended for
        // preauthorizations further down.
        return getTransactionPath() + "/" + NONCONSUMED;
    }

    static String getDeviceCreatePath(String merchantId) {
        // The merchant id is inserted as given and followed by the fixed "/device" segment;
        // getDeviceCheckPath appends the device id after it.
        return API_URL + MERCHANT_CREATE_PATH + "/" + merchantId + "/device";
    }

    static String getDeviceCheckPath(String merchantId, String deviceId) {
        return getDeviceCreatePath(merchantId) + "/" + deviceId;
    }

    static String getPaymentPath() {
        return API_URL + PAYMENT_PATH;
    }

    /**
     * Overload that addresses a single payment; e.g. id "42" gives API_URL + "payments/42".
     */
    static String getPaymentPath(String id) {
        return API_URL + PAYMENT_PATH + "/" + id;
    }

    static String anyPaymentsPath() {
        // ANY is declared lower in the class; a method body may refer to a static field wherever
        // it is declared.
        return getPaymentPath() + "/" + ANY;
    }

    static Map<String, String> transactionWithToken(String token) {
        Map<String, String> transaction = new HashMap<String, String>();
        transaction.put("token", token);
        return transaction;
    }

    static Map<String, String> transactionWithToken(String token, boolean consumable) {
        Map<String, String> transaction = new HashMap<String, String>();
        transaction.put("token", token);
        // The flag is sent as the text "true" or "false" because every value in these maps is a
        // String.
        transaction.put("consumable", Boolean.toString(consumable));
        return transaction;
    }

    static Map<String, String> transactionWithPayment(String paymentId, boolean consumable) {
        Map<String, String> transaction = new HashMap<String, String>();
        transaction.put("payment", paymentId);
        transaction.put("consumable", Boolean.toString(consumable));
        return transaction;
    }

    private static final String ANY = "any";

    static Map<String, String> preauthorizationWithToken(String token) {
        Map<String, String> transaction = new HashMap<String, String>();
        transaction.put("token", token);
        return transaction;
    }

    static String getNonCosumedPreauthorizationPath() {
        return getPreauthorizationPath() + "/" + NONCONSUMED;
    }

    static Map<String, String> preauthorizationWithToken(String token, boolean consumable) {
        Map<String, String> transaction = new HashMap<String, String>();
        transaction.put("token", token);
        transaction.put("consumable", Boolean.toString(consumable));
        return transaction;
    }

    static Map<String, String> preauthorizationWithPayment(String paymentId, boolean consumable) {
        Map<String, String> transaction = new HashMap<String, String>();
        transaction.put("payment", paymentId);
        transaction.put("consumable", Boolean.toString(consumable));
        return transaction;
    }

    static Map<String, String> setPaymentsPassword(String password) {
        Map<String, String> params = new HashMap<String, String>();
        // The password is sent under the key "token", the same key the other maps use for tokens.
        params.put("token", password);
        return params;
    }

    static Map<String, String> setPaymentsParams(String id, String jsonP) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        // The jsonP value also goes under "token", next to the payment id under "id".
        params.put("token", jsonP);
        return params;
    }
}
