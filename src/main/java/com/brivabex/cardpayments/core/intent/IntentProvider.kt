/*
 * Wraps a Parcelable result in a new Intent as an extra under the given key.
 */
package com.brivabex.cardpayments.core.intent

import android.content.Intent
import android.os.Parcelable

class IntentProvider {
    fun provideIntent(extraKey: String, result: Parcelable) =
        Intent().apply {
            putExtra(extraKey, result)
        }
}
