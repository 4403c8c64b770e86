package com.brivabex.revolutpay.ui.button.internal

import android.content.Context
import com.brivabex.revolutpay.api.params.ButtonParams
import com.brivabex.revolutpay.data.repository.CashbackRepository
import com.brivabex.revolutpay.factory.ServiceFactory

/**
 * Builds a button presenter with its own cashback repository, backed by a newly created service,
 * and a mapper bound to the given context. Nothing is shared between calls.
 */
internal object RevolutPayButtonFactory {

    fun getPresenter(
        context: Context,
        buttonParams: ButtonParams
    ): RevolutPayButtonPresenter = RevolutPayButtonPresenter(
        buttonParams = buttonParams,
        cashbackRepository = CashbackRepository(
            revolutPayService = ServiceFactory.createRevolutPayService()
        ),
        cashbackMapper = CashbackMapper(context)
    )
}
