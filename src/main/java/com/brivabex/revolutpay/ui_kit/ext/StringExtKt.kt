/*
 * Keeps only plus signs and digits: "+1 (555) 010-99" becomes "+155501099".
 */
package com.brivabex.revolutpay.ui_kit.ext

internal fun String.filterPhoneNumber(): String =
    filterTo(StringBuilder()) { it == '+' || it.isDigit() }.toString()
