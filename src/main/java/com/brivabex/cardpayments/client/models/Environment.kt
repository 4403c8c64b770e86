/*
 * Window and screen dimensions plus UTC offset in minutes, all held as integers.
 */
package com.brivabex.cardpayments.client.models

data class Environment(
    val windowWidth: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val utcOffsetMins: Int
)
