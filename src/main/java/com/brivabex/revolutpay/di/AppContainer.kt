/*
 * Hand-wired service locator for the SDK: one object holds the application context and builds
 * presenters with their collaborators. The country repository and the country provider are each
 * created once, on first use, and then reused, so every presenter shares one provider. Each
 * presenter call builds its own navigator, formatters, validators and payment repository.
 * applicationContext must be assigned before any method here is first called, because the lazy
 * country repository reads it.
 */
package com.brivabex.revolutpay.di

import android.content.Context
import com.brivabex.revolutpay.api.params.PromoBannerParams
import com.brivabex.revolutpay.data.repository.CountryListSource
import com.brivabex.revolutpay.data.repository.CountryRepository
import com.brivabex.revolutpay.data.repository.RevolutPayRepository
import com.brivabex.revolutpay.domain.CountryProvider
import com.brivabex.revolutpay.domain.DefaultCountryProvider
import com.brivabex.revolutpay.factory.ServiceFactory
import com.brivabex.revolutpay.ui.navigator.Navigator
import com.brivabex.revolutpay.ui.picker.CountryPickerPresenter
import com.brivabex.revolutpay.ui.picker.PickerContract
import com.brivabex.revolutpay.ui.promo_widget.PromoWidgetContract
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoStateFactory
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoTextFactory
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoWidgetPresenter
import com.brivabex.revolutpay.ui.textwatcher.EmailValidator
import com.brivabex.revolutpay.ui.textwatcher.PhoneValidator
import com.brivabex.revolutpay.ui.utils.KeyboardHelper
import com.brivabex.revolutpay.utils.MoneyFormatter
import com.brivabex.revolutpay.utils.SystemUtils
import kotlin.LazyThreadSafetyMode.NONE

internal object AppContainer {

    /**
     * Read only when the country repository is first built; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context

    var environment: Int = 0

    /**
     * NONE skips locking, so concurrent first calls from several threads could each build an
     * instance. The lambda runs only on first access to the value, after object setup, so
     * declaring it above countryRepository is harmless.
     */
    private val domainServiceLazy = lazy(NONE) {
        DefaultCountryProvider(countryRepository)
    }

    private val countryRepositoryLazy = lazy(NONE) {
        CountryRepository(applicationContext)
    }

    private val countryRepository: CountryListSource by countryRepositoryLazy

    /**
     * The context passed here, not applicationContext, drives navigation and supplies the locale
     * for money formatting.
     */
    fun createPromoWidgetPresenter(
        context: Context,
        promoBannerParams: PromoBannerParams
    ): PromoWidgetContract.Presenter {
        val navigator = Navigator(context)
        val textWatcherFactory = KeyboardHelper()
        val moneyFormatter = MoneyFormatter(SystemUtils.getLocale(context))
        val phoneFormatter = PhoneValidator()
        val emailFormatter = EmailValidator()
        val revolutPayRepository =
            RevolutPayRepository(
                ServiceFactory.createRevolutPayService()
            )
        val countryProvider = getDomainService()
        val promoStateFactory = PromoStateFactory(PromoTextFactory())

        return PromoWidgetPresenter(
            navigator,
            textWatcherFactory,
            moneyFormatter,
            promoBannerParams,
            phoneFormatter,
            emailFormatter,
            revolutPayRepository,
            countryProvider,
            promoStateFactory
        )
    }

    fun getDomainService(): CountryProvider {
        return domainServiceLazy.value
    }

    fun createCountryPicker(): PickerContract.PickerPresenter {
        return CountryPickerPresenter(
            getDomainService()
        )
    }

}
