/*
 * Builds the country list from a string-array resource of dialing codes, keeping only supported
 * countries and attaching each country's localised name. Lists are cached per locale, so a locale
 * change produces names in the new language while recently used locales are reused. The dial-code
 * rows are parsed once, lazily, and shared across locales; only the names depend on the locale.
 */
package com.brivabex.revolutpay.data.repository

import android.content.Context
import android.util.LruCache
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui_kit.ext.getStringByKey
import com.brivabex.revolutpay.utils.SystemUtils
import java.util.Locale

internal class CountryRepository(
    private val context: Context,
) : CountryListSource {

    /**
     * Holds at most three locales; building a list for a fourth evicts the least recently used
     * one.
     */
    private val countryCache = LruCache<Locale, List<CountryInfo>>(3)

    // Rows are "dialCode,countryCode"; only supported countries are kept
    private val dialingCodes by lazy {
        context.resources.getStringArray(R.array.DialingCountryCode)
            .mapNotNull { entry ->
                val (dialCode, countryCode) = entry.split(",").let { it[0] to it[1] }
                (dialCode to countryCode).takeIf { countryCode in supportedCountryCodes }
            }
    }

    /**
     * On a miss, cachedCountries reads the locale again and checks the cache a second time before
     * building.
     */
    override fun getCountries(): List<CountryInfo> = countryCache[currentLocale()] ?: cachedCountries()

    private fun currentLocale(): Locale = SystemUtils.getLocale(context)

    private fun cachedCountries(): List<CountryInfo> =
        currentLocale().let { locale ->
            countryCache.get(locale) ?: run {
                buildCountries().also { countries ->
                    countryCache.put(locale, countries)
                }
            }
        }

    private fun buildCountries(): List<CountryInfo> =
        dialingCodes.map { (dialCode, countryCode) ->
            CountryInfo(countryCode, getCountryName(countryCode), dialCode)
        }

    private fun getCountryName(countryCode: String): String {
        return try {
            // The name is looked up by resource key, so code "DE" gives
            // "country_name_with_article.de"; lowercasing with Locale.ROOT keeps keys stable under
            // locales such as Turkish.
            context.getStringByKey("country_name_with_article.${countryCode.lowercase(Locale.ROOT)}")
        } catch (ex: Exception) {
            // A missing name is printed to standard output and rethrown, so the whole list fails
            // and nothing is cached for that locale.
            println("could not find $countryCode")
            throw ex
        }
    }

    companion object {
        /**
         * Filters the resource rows in dialingCodes; a country absent from this set is left out
         * even when the resource has a row for it.
         */
        private val supportedCountryCodes =
            setOf(
                CountryCode.AT.value,
                CountryCode.AU.value,
                CountryCode.BE.value,
                CountryCode.BG.value,
                CountryCode.BR.value,
                CountryCode.CA.value,
                CountryCode.CH.value,
                CountryCode.CY.value,
                CountryCode.CZ.value,
                CountryCode.DE.value,
                CountryCode.DK.value,
                CountryCode.EE.value,
                CountryCode.ES.value,
                CountryCode.FI.value,
                CountryCode.FR.value,
                CountryCode.GB.value,
                CountryCode.GR.value,
                CountryCode.HK.value,
                CountryCode.HR.value,
                CountryCode.HU.value,
                CountryCode.IE.value,
                CountryCode.IN.value,
                CountryCode.IS.value,
                CountryCode.IT.value,
                CountryCode.JP.value,
                CountryCode.KZ.value,
                CountryCode.LV.value,
                CountryCode.LI.value,
                CountryCode.LT.value,
                CountryCode.LU.value,
                CountryCode.MC.value,
                CountryCode.MO.value,
                CountryCode.MT.value,
                CountryCode.MX.value,
                CountryCode.NL.value,
                CountryCode.NO.value,
                CountryCode.NZ.value,
                CountryCode.PL.value,
                CountryCode.PT.value,
                CountryCode.RO.value,
                CountryCode.SE.value,
                CountryCode.SG.value,
                CountryCode.SI.value,
                CountryCode.SK.value,
                CountryCode.UA.value,
                CountryCode.US.value,
                CountryCode.VA.value,
            )
    }
}
