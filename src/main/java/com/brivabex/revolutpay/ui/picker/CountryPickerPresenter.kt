package com.brivabex.revolutpay.ui.picker

import com.brivabex.revolutpay.domain.CountryProvider
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.picker.PickerContract.PickerPresenter
import com.brivabex.revolutpay.ui.picker.PickerContract.PickerView
import com.brivabex.revolutpay.ui.picker.PickerContract.UiState
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate.RowImage
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate.Model
import com.brivabex.revolutpay.ui_kit.model.CountryImage
import com.brivabex.revolutpay.ui_kit.model.TextClause
import com.brivabex.revolutpay.ui_kit.model.TextContent

/**
 * Presenter for the country picker screen.
 *
 * This presenter:
 *  - loads all available countries from the domain CountryProvider
 *  - exposes search functionality
 *  - handles country selection and returns the selected CountryInfo
 */
internal class CountryPickerPresenter(
    private val countryInteractor: CountryProvider
) : BasePresenter<PickerView>(), PickerPresenter {

    private val uiState: UiState = UiState()

    /**
     * Loads all items and converts them to UI row models.
     */
    private fun loadItems() {
        // listId keeps the raw country code so selectCountry can rebuild it. The subtitle is
        // prefixed with "+", so dialing code 44 shows as "+44".
        uiState.allItems = countryInteractor.getCountries().map { c ->
            Model(
                listId = c.code,
                title = TextClause(c.name),
                subtitle = TextClause("+${c.dialingCode}"),
                mainImage = RowImage.Image40(CountryImage(c.code))
            )
        }
    }

    /**
     * Case-insensitive check whether a text item contains the search input.
     */
    private fun matchesSearch(textContent: TextContent?, searchInput: String): Boolean {
        // Content that isn't a TextClause never matches.
        val value = (textContent as? TextClause)?.text
        return value?.contains(searchInput, ignoreCase = true) == true
    }

    /**
     * Filters items based on search input and updates the UI.
     */
    private fun filterItems(searchInput: String) {
        // Empty input returns the full list. Otherwise title or details are matched
        // case-insensitively, so "44" matches "+44" and "+" matches every row.
        val filtered = if (searchInput.isEmpty()) {
            uiState.allItems
        } else {
            val items = uiState.allItems
            items.filter {
                matchesSearch(it.title, searchInput) || matchesSearch(it.subtitle, searchInput)
            }
        }
        view?.showItems(filtered)
    }

    override fun search(text: String) {
        filterItems(text)
    }

    /**
     * Called when user selects a country.
     * We look up the full CountryInfo and send it back to the picker screen.
     */
    override fun selectCountry(listId: String) {
        // listId must be a value CountryCode.fromValue accepts; here it always comes from a row's
        // listId.
        val country = countryInteractor.findCountry(CountryCode.fromValue(listId))

        // Notify the view so it can return the result.
        view?.showCountryInfo(country)
    }

    /**
     * Called when the view attaches.
     * We load items only once; subsequent attaches do nothing.
     */
    override fun onAttached() {
        // This loads once per presenter. If the provider returns no countries, every attach loads
        // again. A later attach doesn't re-send the list.
        if (uiState.allItems.isEmpty()) {
            loadItems()
            filterItems("")
        }
    }

    override fun onDetached() {
        // No specific unbinding required for picker.
    }
}
