/*
 * Where a payment confirmation is shown: the retail app, the sandbox or a web view.
 */
package com.brivabex.revolutpay.ui.navigator.internal

enum class ConfirmationDestination {
    RETAIL_APP,
    SANDBOX,
    WEB_VIEW,
}
