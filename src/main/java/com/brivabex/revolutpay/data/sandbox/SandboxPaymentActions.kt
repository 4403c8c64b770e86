/*
 * A callback contract for sandbox payments: authenticateOrder yields the transaction token that
 * confirmTransaction or rejectTransaction then take, and each reports its outcome through
 * onSuccess or onError.
 */
package com.brivabex.revolutpay.data.sandbox

internal interface SandboxPaymentActions {

    fun confirmTransaction(transactionToken: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    fun authenticateOrder(
        orderPublicId: String,
        onSuccess: (transactionToken: String) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun rejectTransaction(transactionToken: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
