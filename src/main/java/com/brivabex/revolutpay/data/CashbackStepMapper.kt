/*
 * Maps a step DTO's type string to an API step, returning null for unknown types or for
 * transaction steps without a threshold.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.CashbackStep
import com.brivabex.revolutpay.api.StepCreateAccount
import com.brivabex.revolutpay.api.StepTransaction

internal fun CashbackStepDto.toCashbackStep():CashbackStep?
{
    return when (type) {
        "become_retail_user" -> StepCreateAccount
        "transaction" ->{
            minTransaction?.let {
                StepTransaction(it.toMoney())
            }
        }
        else -> {
            // Null here is filtered out by mapNotNull in toCashbackState.
            null
        }
    }
}
