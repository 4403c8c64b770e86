package com.brivabex.cardpayments.api

import android.content.Context
import android.content.Intent
import com.brivabex.cardpayments.cardpayment.CardPaymentActivity
import com.brivabex.cardpayments.core.api.AddressParams
import com.brivabex.cardpayments.core.api.UserType
import com.brivabex.cardpayments.factory.IntentResultMapperFactory
import com.brivabex.cardpayments.intent.IntentResultMapper

/**
 * The main gateway to the Card Payments SDK
 *
 * Make sure to call [init] before using any other methods within this class
 */
object RevolutPaymentApi {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var merchantPublicKey: String

    /**
     * Defaults to PRODUCTION, so payments go there when init never sets an environment.
     */
    internal var environment: Environment = Environment.PRODUCTION

    /**
     * Built on the first mapIntentToResult call. Kotlin's default lazy makes that first creation
     * synchronized.
     */
    private val intentResultMapper: IntentResultMapper by lazy {
        IntentResultMapperFactory.createIntentResultMapper()
    }

    /**
     * Initialise the component before use
     *
     * @param environment [com.brivabex.cardpayments.api.Environment] that payments will be made against
     * @param merchantPublicKey the merchant's public key
     */
    fun init(environment: Environment, merchantPublicKey: String) {
        // Calling init again overwrites both values for every later call.
        this.environment = environment
        this.merchantPublicKey = merchantPublicKey
    }

    /**
     * Returns an [Intent] that should be used to start an activity for a result, which will provide a [Result]
     *
     * @param context Any [Context] instance should suffice
     * @param orderId the ID of the order to make the payment for
     * @param configuration parameters defining the behaviour of this call (See the docs for [com.brivabex.cardpayments.api.RevolutPaymentApi.Configuration])
     */
    fun buildCardPaymentIntent(
        context: Context,
        orderId: String,
        configuration: Configuration.CardPayment
    ): Intent {
        // Explicit intent, so only CardPaymentActivity can receive these extras.
        val intent = Intent(context, CardPaymentActivity::class.java)
        intent.putExtra(ORDER_PUBLIC_ID, orderId)
        intent.putExtra(EMAIL_KEY, configuration.email)
        intent.putExtra(BILLING_ADDRESS_KEY, configuration.billingAddress)
        intent.putExtra(SHIPPING_ADDRESS_KEY, configuration.shippingAddress)
        // Stores the UserType's value rather than the enum itself, or null when
        // savePaymentMethodFor is unset.
        intent.putExtra(SAVE_PAYMENT_METHOD_FOR_KEY, configuration.savePaymentMethodFor?.value)
        return intent
    }
    /**
     * Maps the result code and [Intent] received by the calling activity to a [Result].
     *
     * @param resultCode the result code provided by [Activity.onActivityResult]
     * @param resultIntent the intent provided by [Activity.onActivityResult]
     *
     * @return [Result], or null when the screen ended without one (e.g. the user went back)
     */
    fun mapIntentToResult(resultCode: Int, resultIntent: Intent?): Result? {
        return intentResultMapper.mapToResult(resultCode, resultIntent)
    }

    /**
     * These keys must match the ones the activity reads. Renaming one silently drops that extra.
     */
    internal const val ORDER_PUBLIC_ID = "ORDER_PUBLIC_ID"
    internal const val EMAIL_KEY = "EMAIL_KEY"
    internal const val BILLING_ADDRESS_KEY = "BILLING_ADDRESS_KEY"
    internal const val SHIPPING_ADDRESS_KEY = "SHIPPING_ADDRESS_KEY"
    internal const val SAVE_PAYMENT_METHOD_FOR_KEY = "SAVE_PAYMENT_METHOD_FOR_KEY"

    /**
     * Used to configure how the payment should be made
     */
    sealed class Configuration {

        /**
         * Configuration for Card payment flow
         *
         * @param email Payer email
         * @param billingAddress Billing address
         * @param shippingAddress Shipping address
         */
        data class CardPayment(
            val email: String? = null,
            val billingAddress: AddressParams? = null,
            val shippingAddress: AddressParams? = null,
            val savePaymentMethodFor: UserType? = null
        ) : Configuration()
    }
}
