/*
 * Four payment choices, with a lookup that maps a tag string to its constant.
 */
package com.fenraro.myseaapp.commons;

public enum PaymentOption {
    ADD_NEW_CARD, DONT_SAVE_CARD, REVOLUT_PAY, PAYPAL;

    public static PaymentOption getPaymentOptionForTag(final String tag) {
        for (PaymentOption paymentOption : values()) {
            // Exact, case-sensitive name match; unknown tags give null, while a null tag throws
            // NullPointerException here.
            if (tag.equals(paymentOption.name())) {
                return paymentOption;
            }
        }
        return null;
    }
}
