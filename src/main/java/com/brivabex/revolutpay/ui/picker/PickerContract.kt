package com.brivabex.revolutpay.ui.picker

import android.os.Parcelable
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView
import com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate.Model
import com.brivabex.revolutpay.ui_kit.model.ListItem
import kotlinx.parcelize.Parcelize

/**
 * Internal MVP contract for the country picker screen.
 *
 * This file defines:
 *  - PickerView: what the Activity shows
 *  - PickerPresenter: actions the Activity can trigger
 *  - UiState: internal state holder for the loaded list
 *  - OutputData: the side-effect output when a country is selected
 */
internal interface PickerContract {

    /**
     * MVP view interface used by the presenter to render data.
     *
     * The Activity implements this and updates its UI accordingly.
     */
    interface PickerView : MvpView {

        /**
         * Renders a list of items.
         */
        fun showItems(items: List<ListItem>)

        /**
         * Called when user selects a country and we want to return the result.
         */
        fun showCountryInfo(countryInfo: CountryInfo)
    }

    /**
     * Presenter interface defining actions the Activity may call.
     */
    interface PickerPresenter : Presenter<PickerView> {

        /**
         * Executes search logic.
         */
        fun search(text: String)

        /**
         * Notifies the presenter that a country item was selected.
         *
         * listId is the country code value of the selected item.
         */
        fun selectCountry(listId: String)
    }

    /**
     * Internal UI state for light-weight state management.
     *
     * allItems = full list loaded from interactor.
     */
    data class UiState(
        var allItems: List<Model> = emptyList()
    )

    /**
     * Result data returned when a country is selected.
     */
    @Parcelize
    data class OutputData(val countryInfo: CountryInfo) : Parcelable
}
