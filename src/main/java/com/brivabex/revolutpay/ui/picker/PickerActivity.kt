/*
 * Shows the country picker: it builds a presenter from AppContainer, sends search text and row
 * clicks to it, and renders the lists it pushes through showItems. The presenter is attached in
 * onStart and detached in onStop. A row click ends in showCountryInfo, which publishes the chosen
 * country on PickerResultBus and closes the screen.
 */
package com.brivabex.revolutpay.ui.picker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.di.AppContainer
import com.brivabex.revolutpay.ui.picker.PickerContract.PickerPresenter
import com.brivabex.revolutpay.ui.picker.PickerContract.PickerView
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate
import com.brivabex.revolutpay.ui_kit.model.ListItem
import com.brivabex.revolutpay.ui_kit.widget.SearchNavBar

/**
 * Internal Activity (not part of public SDK surface).
 */
internal class PickerActivity : AppCompatActivity(), PickerView {

    private val rowWidgetDelegate = RowDelegate()
    private lateinit var presenter: PickerPresenter
    private lateinit var pickerAdapter: PickerAdapter

    private lateinit var searchNavBar: SearchNavBar
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internal_activity_picker)
        // Assigned before the listeners below can call it and before onStart attaches it; reading
        // a lateinit field earlier throws.
        presenter = AppContainer.createCountryPicker()

        searchNavBar = findViewById(R.id.internal_picker_searchNavBar)
        recyclerView = findViewById(R.id.internal_picker_recyclerView)

        // Going back closes the screen without publishing any result.
        searchNavBar.setOnNavigationClick { finish() }
        searchNavBar.setSearchInputListener { presenter.search(it) }

        // A row's listId is the country code set in loadItems, which the presenter parses back into a
        // country code.
        rowWidgetDelegate.onItemClick = { presenter.selectCountry(it.listId) }
        // The adapter shares this delegate, so every row it binds uses the click handler set
        // above.
        pickerAdapter = PickerAdapter(rowWidgetDelegate)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = pickerAdapter
    }

    override fun showItems(items: List<ListItem>) {
        // ListAdapter diffs the new list against the current one before updating rows, so each
        // search refresh changes only rows that differ.
        pickerAdapter.submitList(items)
    }

    override fun showCountryInfo(countryInfo: CountryInfo) {
        // Publish via result bus
        PickerResultBus.publish(PickerContract.OutputData(countryInfo))
        // If no observer is set on the bus, the result is dropped, but the screen still closes.
        finish()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }
}
