/*
 * Reads the first configured locale, falling back to Locale.UK when it is null, and checks whether
 * one fixed package is installed.
 */
package com.brivabex.revolutpay.utils

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

object SystemUtils {

    fun getLocale(context: Context): Locale {
        return context.resources.configuration.locales[0] ?: Locale.UK
    }

    fun isRevolutInstalled(packageManager: PackageManager): Boolean {
        return try {
            // A missing package throws NameNotFoundException, which becomes false.
            packageManager.getPackageInfo("com.brivabex.revolut", 0)
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }
}
