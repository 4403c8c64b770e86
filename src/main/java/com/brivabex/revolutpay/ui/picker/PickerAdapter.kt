/*
 * Feeds ListItem rows to a RecyclerView through a single RowDelegate, which both creates and binds
 * every view holder, so viewType is ignored. ListAdapter uses ItemDiffCallback to work out row
 * changes whenever a new list is submitted.
 */
package com.brivabex.revolutpay.ui.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.ui_kit.arch.AdapterDelegate
import com.brivabex.revolutpay.ui_kit.delegate.RowDelegate
import com.brivabex.revolutpay.ui_kit.model.ListItem

/**
 * Internal UI adapter for picker lists (not part of public SDK surface).
 */
internal class PickerAdapter(

    private val rowWidgetDelegate: RowDelegate

) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * This unchecked cast only holds while every submitted item is a type the delegate can bind,
     * such as the row models the presenter builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (rowWidgetDelegate as AdapterDelegate<ListItem, RecyclerView.ViewHolder>)
            .bindViewHolder(holder, getItem(position), position)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rowWidgetDelegate.createViewHolder(viewGroup)
}
