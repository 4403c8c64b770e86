/*
 * Declares public static numeric constants in a final holder class that has no methods or instance
 * state.
 */
package com.brivabex.cardpayments;

public final class CardPaymentConstants {

    public static final long DEFAULT_LONG_ID = 2;

    public static final int MODULO_BASE = 19;
    public static final int HASH_MULTIPLIER = 23;

    public static final int RETRY_LIMIT = 5;

    public static final int MAX_DEPTH = 4;
}
