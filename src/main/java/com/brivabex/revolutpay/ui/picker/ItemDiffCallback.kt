/*
 * Tells the list differ which rows are the same item and which need rebinding: first by listId,
 * then by full equality.
 */
package com.brivabex.revolutpay.ui.picker

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivabex.revolutpay.ui_kit.model.ListItem

/**
 * Rows are the same item when their list ids match, and unchanged when they are equal.
 */
internal object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem.listId == newItem.listId

    /**
     * The suppression silences the lint warning about equals on an interface type; the comparison
     * uses each implementation's equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem == newItem
}
