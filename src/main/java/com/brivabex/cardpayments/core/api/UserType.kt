/*
 * Pairs each user kind with its string value and turns strings back into user kinds.
 */
package com.brivabex.cardpayments.core.api

@Suppress("ConstPropertyName")
public enum class UserType(public val value: String) {
    CUSTOMER(
        "customer"
    ),
    MERCHANT(
        "merchant"
    ),
    ;

    public companion object {

        public fun fromValue(value: String?): UserType? {
            // Null or unmatched input, including text that differs only in case, yields null.
            return UserType.entries.firstOrNull { it.value == value }
        }
    }
}
