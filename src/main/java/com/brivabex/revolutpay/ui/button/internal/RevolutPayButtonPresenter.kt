/*
 * Decides the cashback text under the button when a view attaches and cancels any pending fetch
 * when it detaches. Only the default case goes to the network. The callbacks reach the view
 * through view?., so they do nothing while view is null.
 */
package com.brivabex.revolutpay.ui.button.internal

import com.brivabex.revolutpay.api.params.BoxText
import com.brivabex.revolutpay.api.params.ButtonParams
import com.brivabex.revolutpay.api.params.Size
import com.brivabex.revolutpay.data.repository.CashbackRepository
import com.brivabex.revolutpay.domain.model.CashbackOffer
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter

internal class RevolutPayButtonPresenter(
    private val buttonParams: ButtonParams,
    private val cashbackRepository: CashbackRepository,
    private val cashbackMapper: CashbackMapper
) : BasePresenter<RevolutPayButtonContract.View>(), RevolutPayButtonContract.Presenter {

    /**
     * Order matters here: BoxText.NONE hides the text even on an extra-small button, and
     * extra-small buttons show a fixed string without fetching.
     */
    private fun setCashbackText() {
        if (buttonParams.boxText == BoxText.NONE) {
            view?.setCashbackTextInvisible()
        } else if (buttonParams.buttonSize == Size.EXTRA_SMALL) {
            view?.setCashbackText(cashbackMapper.getCashbackExtraSmall())
        } else {
            fetchCashbackAmount()
        }
    }

    private fun fetchCashbackAmount() {
        // The currency enum's name is sent as the currency code. Both a NotAvailable result and a
        // failed request hide the text, so the label appears only for an Available offer.
        cashbackRepository.fetchCashbackOffer(
            buttonParams.boxTextCurrency.name,
            {
                when(it) {
                    is CashbackOffer.Available -> view?.setCashbackText(cashbackMapper.getCashbackOffer(it))
                    CashbackOffer.NotAvailable -> view?.setCashbackTextInvisible()
                }
            },
            { view?.setCashbackTextInvisible() }
        )
    }

    override fun onAttached() {
        setCashbackText()
    }

    override fun onDetached() {
        cashbackRepository.cancelPendingRequest()
    }
}
