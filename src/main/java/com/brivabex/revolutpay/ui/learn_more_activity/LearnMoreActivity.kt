/*
 * Shows a screen explaining a cashback offer. onCreate inflates the layout and reads CashbackData
 * from the launching intent; only when that data is present does it build a LearnMorePresenter
 * around it. The presenter is attached when the window attaches and detached when it detaches, and
 * it fills in the nav-bar title and numbered step rows through the View2 callbacks. Footer link
 * clicks are forwarded to the presenter, and both the close button and the nav-bar back arrow go
 * through onBackPressed. Without the extra, the screen shows no title or steps and the footer link
 * does nothing.
 */
package com.brivabex.revolutpay.ui.learn_more_activity

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.di.AppContainer
import com.brivabex.revolutpay.ui.navigator.Navigator
import com.brivabex.revolutpay.ui.utils.KeyboardHelper
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.widget.NavBar
import com.brivabex.revolutpay.ui_kit.widget.RevPayTextView
import com.brivabex.revolutpay.ui_kit.widget.RowWidget
import com.brivabex.revolutpay.ui_kit.widget.large_action_button.LargeActionButton
import kotlinx.parcelize.Parcelize

class LearnMoreActivity : AppCompatActivity(), LearnMoreContract.View2 {

    companion object {
        /**
         * Intent extra key under which the caller must put a CashbackData; a missing value leaves
         * the presenter null.
         */
        const val EXTRA_CASHBACK_DATA = "cashbackData"
    }

    /**
     * Parcelable so it can travel in the intent; a null minTransactionString drops the
     * minimum-transaction step, and false needsAccountCreation drops the account step.
     */
    @Parcelize
    data class CashbackData(
        val cashRewardString: String,
        val minTransactionString: String?,
        val needsAccountCreation: Boolean
    ) : Parcelable

    /**
     * Nullable because it exists only when the intent carries CashbackData, so every use goes
     * through a safe call.
     */
    private var presenter: LearnMoreContract.Presenter? = null

    private lateinit var button: LargeActionButton
    private lateinit var footer: RevPayTextView
    private lateinit var navbar: NavBar
    private lateinit var stepsLayout: LinearLayout

    /**
     * The presenter gets its view here rather than in onCreate, after the layout and step
     * container have been found.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views inflated below resolve the
        // environment's attributes.
        setTheme(AppContainer.environment)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.internal_revolut_pay_activity_learn_more_layout)

        button = findViewById(R.id.learn_more_button)
        footer = findViewById(R.id.learn_more_footer)
        navbar = findViewById(R.id.internalRevolutPay_learnMoreNavBar)
        stepsLayout = findViewById(R.id.internalRevolutPay_stepsLayout)

        val data: CashbackData? = intent.getParcelableExtra(EXTRA_CASHBACK_DATA)

        data?.let {
            presenter = LearnMorePresenter(Navigator(this), KeyboardHelper(), it)
        }

        // Reads the accent colour from the current theme, falling back to a fixed blue when the
        // attribute is unset; it colours the footer link.
        val color = theme.obtainStyledAttributes(R.styleable.PromoBannerWidget).getColor(
            R.styleable.PromoBannerWidget_revolutPay_ColorAccent,
            Color.parseColor("#0666EB")
        )

        setupFooter(color)

        navbar.setOnBackClickListener(this::onNavBackClicked)

        button.setOnClickListener(this::onCloseClicked)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detachView()
    }

    /**
     * Each step gets a fresh RowWidget bound through the shared row view holder and is appended,
     * so rows appear in the order the presenter adds them.
     */
    override fun addStep(model: RowDelegate.Model) {
        val widget = RowWidget(this)
        RowDelegate.RowViewHolder(widget).bind(model)
        stepsLayout.addView(widget)
    }

    override fun setNavBarTitle(clause: TextContent) {
        navbar.setClause(clause)
    }
    private fun setupFooter(@ColorInt linkColor: Int?) {
        footer.setClause(
            TextLocalisedClause(
                R.string.revolut_upsell_widget_learn_more_footer,
                listOf(
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_learn_more_footer_link,
                        style = Click(LearnMorePresenter.TERMS_ID, color = linkColor)
                    )
                )
            )
        ) {
            // Reads the presenter at click time; if it was never created, the click is ignored.
            val contract = presenter
            contract?.onClick(it)
        }
    }

    /**
     * Close and back both call onBackPressed, so they behave the same.
     */
    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    private fun onNavBackClicked(view: View) {
        onBackPressed()
    }

}
