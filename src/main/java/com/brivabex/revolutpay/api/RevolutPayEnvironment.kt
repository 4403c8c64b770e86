package com.brivabex.revolutpay.api

/**
 * Type of environment to use
 */
enum class RevolutPayEnvironment {
    /**
     * MAIN is production and SANDBOX is for testing, as the init docs describe.
     */
    MAIN, SANDBOX
}
