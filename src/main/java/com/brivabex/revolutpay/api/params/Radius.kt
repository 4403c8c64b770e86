/*
 * Corner radius choices for ButtonParams; ButtonParams.default() uses NONE.
 */
package com.brivabex.revolutpay.api.params

enum class Radius {
    NONE,
    SMALL,
    MEDIUM,
    LARGE
}
