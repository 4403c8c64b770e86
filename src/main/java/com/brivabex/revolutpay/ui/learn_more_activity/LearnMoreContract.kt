/*
 * Defines the learn-more screen's two sides: the view only accepts step rows and a nav-bar title,
 * and the presenter, typed to that view, only handles text-link clicks.
 */
package com.brivabex.revolutpay.ui.learn_more_activity

import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.utils.ClickData

interface LearnMoreContract {
    interface View2 : MvpView {
        fun addStep(model: RowDelegate.Model)
        fun setNavBarTitle(clause: TextContent)
    }

    interface Presenter : com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter<View2> {
        fun onClick(clickData: ClickData)
    }
}
