package com.brivabex.cardpayments.ui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brivabex.cardpayments.ui";
    public static final String BUILD_TYPE = "release";
    public static final String PRODUCTION_BASE_URL = "https://merchant.brivabex.com/";
    public static final String SANDBOX_BASE_URL = "https://sandbox-merchant.brivabex.com/";
}
