/*
 * Builds an IntentResultMapper backed by an IntentProvider; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.brivabex.cardpayments.factory;

import com.brivabex.cardpayments.core.intent.IntentProvider;
import com.brivabex.cardpayments.intent.IntentResultMapper;

public final class IntentResultMapperFactory {
    public static final IntentResultMapperFactory INSTANCE = new IntentResultMapperFactory();

    private IntentResultMapperFactory() {
    }

    /**
     * Static, so INSTANCE is not needed; each call returns a new mapper with its own new
     * IntentProvider.
     */
    public static IntentResultMapper createIntentResultMapper() {
        return new IntentResultMapper(new IntentProvider());
    }
}
