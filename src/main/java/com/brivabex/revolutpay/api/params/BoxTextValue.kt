/*
 * Two box-text value levels, HIGH and MEDIUM.
 */
package com.brivabex.revolutpay.api.params

enum class BoxTextValue {
    HIGH,
    MEDIUM
}
