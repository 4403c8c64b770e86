/*
 * Box-text options for ButtonParams.boxText; ButtonParams.default() selects NONE.
 */
package com.brivabex.revolutpay.api.params

enum class BoxText {
    NONE,
    GET_CASHBACK_VALUE
}
