/*
 * Handles one row type for a RecyclerView: creates its view holder, binds an item of type T into
 * it, and reports its view-type id.
 */
package com.brivabex.revolutpay.ui_kit.arch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.ui_kit.model.ListItem

interface AdapterDelegate<T : ListItem, VH : RecyclerView.ViewHolder> {

    fun createViewHolder(parent: ViewGroup) : VH

    fun bindViewHolder(holder: VH, data : T, pos : Int)

    fun getViewType() : Int
}
