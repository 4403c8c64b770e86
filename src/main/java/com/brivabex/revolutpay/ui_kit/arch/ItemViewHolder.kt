/*
 * Base RecyclerView view holder that fills its view from one ListItem of type T through bind.
 */
package com.brivabex.revolutpay.ui_kit.arch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivabex.revolutpay.ui_kit.model.ListItem

abstract class ItemViewHolder<T:ListItem>(view : View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item : T)
}
