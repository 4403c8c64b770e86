/*
 * Builds the learn-more content from CashbackData. When attached, it sets a title containing the
 * cash reward and adds up to three numbered step rows. It opens the terms page in a browser when
 * the footer link with TERMS_ID is clicked. It keeps no state beyond its constructor arguments.
 */
package com.brivabex.revolutpay.ui.learn_more_activity

import android.graphics.Color
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui.navigator.Navigator
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand
import com.brivabex.revolutpay.ui.utils.KeyboardHelper
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.model.TextImage
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.utils.ClickData

internal class LearnMorePresenter(
    private val navigator: Navigator,
    private val parser: KeyboardHelper,
    private val cashbackData: LearnMoreActivity.CashbackData
) : BasePresenter<LearnMoreContract.View2>(), LearnMoreContract.Presenter {

    companion object {
        private const val LEGAL_URL = "https://www.company.example/legal/checkout-terms/"
        /**
         * The activity's footer Click style uses this value, and onClick matches this exact id, so
         * the two must stay equal.
         */
        const val TERMS_ID = "terms_and_conditions"
    }

    /**
     * The index is drawn as a text image built from Color.WHITE and Color.BLACK with size 24 and
     * text size 14, so index 2 shows "2"; the index also keeps each listId unique.
     */
    private fun setupStep(index: Int, clause: TextContent) {
        view?.addStep(
            RowDelegate.Model(
                listId = "LEARN_MOTE_STEP_$index",
                title = clause,
                mainImage = RowDelegate.RowImage.Image24(
                    TextImage(
                        index.toString(),
                        Color.WHITE,
                        Color.BLACK,
                        imageSize = 24,
                        textSize = 14
                    )
                )
            )
        )
    }

    override fun onClick(clickData: ClickData) {
        // Click ids other than TERMS_ID are ignored.
        when (clickData.id) {
            TERMS_ID -> navigator.navigate(BrowserCommand(parser.parseUri(LEGAL_URL)))
        }
    }

    /**
     * The title passes cashRewardString as the single argument of its localised string.
     */
    override fun onAttached() {
        view?.setNavBarTitle(
            TextLocalisedClause(
                R.string.revolut_upsell_widget_learn_more_title,
                listOf(cashbackData.cashRewardString)
            )
        )

        // Steps are numbered consecutively, so skipped optional steps shift the later numbers
        var index = 0
        setupStep(++index, TextLocalisedClause(R.string.revolut_upsell_widget_learn_more_step_one))
        // For example, with needsAccountCreation false and minTransactionString set, the rows are
        // numbered 1 and 2, and row 2 uses the step-three text.
        if (cashbackData.needsAccountCreation) {
            setupStep(
                ++index,
                TextLocalisedClause(R.string.revolut_upsell_widget_learn_more_step_two)
            )
        }
        cashbackData.minTransactionString?.let {
            setupStep(
                ++index,
                TextLocalisedClause(
                    R.string.revolut_upsell_widget_learn_more_step_three,
                    listOf(it)
                )
            )
        }
    }

    /**
     * Nothing to undo here, since the presenter holds no resources of its own.
     */
    override fun onDetached() {
    }
}
