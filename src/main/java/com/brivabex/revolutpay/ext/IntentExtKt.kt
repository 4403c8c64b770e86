/*
 * Chainable Intent helpers that set flags, an optional package, a parcelable extra or extras taken
 * from a map, each returning the same intent so calls can be strung together.
 */
package com.brivabex.revolutpay.ext

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf

@Suppress("UndocumentedPublicFunction")
fun Intent.withFlags(flags: Int) = apply {
    setFlags(flags)
}

@Suppress("UndocumentedPublicFunction")
fun Intent.withPackage(packageName: String?) = apply {
    packageName?.let { setPackage(it) }
}

@Suppress("UndocumentedPublicFunction")
fun Intent.putParcelableExtra(name: String, config: Parcelable?): Intent {
    val intent = putExtra(name, config)
    return intent
}

@Suppress("UndocumentedPublicFunction")
fun Intent.putExtrasFrom(extras: Map<String, Any?>?) = apply {
    // A null map still calls putExtras, with an empty bundle.
    extras
        ?.map { it.key to it.value }
        ?.toTypedArray()
        .orEmpty()
        .also { extras -> putExtras(bundleOf(*extras)) }
}
