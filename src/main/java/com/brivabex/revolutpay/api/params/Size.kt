/*
 * Button size choices; ButtonParams.default() picks LARGE.
 */
package com.brivabex.revolutpay.api.params

enum class Size {
    EXTRA_SMALL,
    SMALL,
    MEDIUM,
    LARGE
}
