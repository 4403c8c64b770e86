package com.brivabex.revolutpay;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.brivabex.revolutpay";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.brivabex.revolut";
    public static final String MERCHANT_HOST = "merchant.payments.example";
    public static final String MERCHANT_MGMT_HOST = "merchant-mgmt.payments.example";
    public static final String SANDBOX_MERCHANT_HOST = "sandbox-merchant.payments.example";
    public static final String SANDBOX_MERCHANT_MGMT_HOST = "sandbox-merchant-mgmt.payments.example";
    public static final String VERSION_NAME = "2.5";
}
