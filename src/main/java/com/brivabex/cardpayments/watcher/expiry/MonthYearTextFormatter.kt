package com.brivabex.cardpayments.watcher.expiry

private const val SEPARATOR_CHARACTER = '/'
/**
 * In MM/YY the separator goes at index 2, right after the month.
 */
private const val SEPARATOR_POSITION = 2
