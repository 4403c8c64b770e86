/*
 * Common parcelable type for cashback steps; the companion holds two string identifiers.
 */
package com.brivabex.revolutpay.api

import android.os.Parcelable

interface CashbackStep : Parcelable {
    companion object {
        const val TRANSACTION_STEP_STRING = "transaction"
        const val CREATE_ACCOUNT_STEP_STRING = "become_retail_user"
    }
}
