/*
 * Converts a cashback offer response into a CashbackState, dropping any step whose mapping yields
 * null.
 */
package com.brivabex.revolutpay.data

import com.brivabex.revolutpay.api.CashbackState

internal fun CashbackOfferResponseDto.toCashbackState(): CashbackState {
    return CashbackState(
        cashback = totalAmount.toMoney(),
        steps = cashbackSteps.map { it.toCashbackStep() }.mapNotNull { it },
    )
}
