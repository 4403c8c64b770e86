/*
 * Lets a RevolutPayButton obtain its controller from RevolutPayConfig; Java callers see this
 * function in the class RevolutPayKt.
 */
@file:JvmName("RevolutPayKt")

package com.brivabex.revolutpay.api

import com.brivabex.revolutpay.revolutpay.RevolutPayConfig
import com.brivabex.revolutpay.ui.button.RevolutPayButton
import com.brivabex.revolutpay.ui.button.RevolutPayButtonController

fun RevolutPayButton.createController(): RevolutPayButtonController {
    return RevolutPayConfig.createButtonController(this)
}
