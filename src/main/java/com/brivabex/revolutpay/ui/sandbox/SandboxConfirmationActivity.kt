/*
 * Shows the sandbox confirmation screen for an order, reading orderToken and returnUrl from the
 * query of the launching intent's data URI. The confirm button hands both values to the presenter,
 * while cancel simply closes the screen. The presenter reports back through the View callbacks, by
 * showing toasts or finishing the activity. The activity forwards onPause and onResume so the
 * presenter's scheduler is paused and resumed along with the screen.
 */
package com.brivabex.revolutpay.ui.sandbox

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui.navigator.Navigator
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand

internal class SandboxConfirmationActivity : AppCompatActivity(), SandboxConfirmationPresenter.View {

    private val presenter: SandboxConfirmationPresenter by lazy { SandboxConfirmationPresenter(this) }
    private val navigator = Navigator(this)

    override fun showMessage(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun finishWithReturnUrl(returnUrl: String?) {
        // The activity is finished before any return URL is opened, and a null or empty returnUrl
        // just closes the screen without navigating.
        finish()
        if (returnUrl.isNullOrEmpty()) return
        navigator.navigate(BrowserCommand(Uri.parse(returnUrl)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.internal_revolut_pay_sandbox_confirmation_activity)
        title = "Sandbox Payment Confirmation flow"
        val orderToken = intent.data?.getQueryParameter("orderToken")
        val returnUrl = intent.data?.getQueryParameter("returnUrl")

        findViewById<TextView>(R.id.internalRevolutPay_confirmTextView).text = getString(
            R.string.revolut_pay_confirmation_text, orderToken
        )

        findViewById<Button>(R.id.internalRevolutPay_confirmPaymentButton).setOnClickListener {
            // A missing orderToken is sent as an empty string.
            presenter.confirmOrder(orderToken ?: "", returnUrl)
        }

        findViewById<Button>(R.id.internalRevolutPay_cancelPaymentButton).setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }
}
