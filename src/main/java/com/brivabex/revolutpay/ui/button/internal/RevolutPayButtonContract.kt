package com.brivabex.revolutpay.ui.button.internal

import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView

/**
 * Pairs the button's presenter with a view that can only show given cashback text or hide it.
 */
internal interface RevolutPayButtonContract {

    interface Presenter : com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter<View>

    interface View : MvpView {

        fun setCashbackText(text: String)

        fun setCashbackTextInvisible()
    }
}
