package com.brivabex.revolutpay.data.sandbox

/**
 * These are private, so only this file can use them.
 */
private const val HOURS_PER_DAY = 24
private const val SCREEN_WIDTH = 2560
private const val SCREEN_HEIGHT = 1440
private const val ACCEPT_JSON = "application/json"
private const val CONTENT_TYPE_JSON = "application/json"
private const val HTTP_UNPROCESSABLE_ENTITY = 422
