/*
 * Adapter delegate for list rows drawn by a RowWidget. createViewHolder builds the widget in code
 * with full width and wrapped height. bindViewHolder fills the widget from a Model and sends taps
 * to onItemClick. Each Model holds a title, an optional subtitle, a main image tagged with its
 * size, and an optional badge image. The view-type id is the row widget layout resource id.
 */
package com.brivabex.revolutpay.ui_kit.delegate

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.arch.AdapterDelegate
import com.brivabex.revolutpay.ui_kit.arch.ItemViewHolder
import com.brivabex.revolutpay.ui_kit.model.ImageModel
import com.brivabex.revolutpay.ui_kit.model.ListItem
import com.brivabex.revolutpay.ui_kit.model.TextContent
import com.brivabex.revolutpay.ui_kit.widget.RowWidget

class RowDelegate : AdapterDelegate<RowDelegate.Model, RowDelegate.RowViewHolder> {

    override fun bindViewHolder(holder: RowViewHolder, data: Model, pos: Int) {
        holder.bind(data)
        // The listener is replaced on every bind with one that captures this row's data, so a
        // recycled holder reports the item it now shows.
        holder.setClickListener(View.OnClickListener {
            onRowClick(data, it)
        })
    }

    override fun createViewHolder(parent: ViewGroup): RowViewHolder {
        val context = parent.context
        val rowWidget = RowWidget(context)
        rowWidget.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return RowViewHolder(rowWidget)
    }

    override fun getViewType(): Int = layoutId

    private val layoutId = R.layout.internal_row_widget

    /**
     * The default handler ignores taps. The property is read at click time, so a handler assigned
     * after binding still receives clicks.
     */
    var onItemClick : (Model) -> Unit = NoOpClickHandler

    private object NoOpClickHandler : Function1<Model,Unit> {

        override fun invoke(item: Model) { }
    }

    private fun onRowClick(data : Model, view: View) = onItemClick(data)

    class RowViewHolder(private val rowWidget : RowWidget) : ItemViewHolder<Model>(rowWidget) {

        fun setClickListener(listener: View.OnClickListener) = rowWidget.setOnClickListener(listener)

        override fun bind(item: Model) {
            rowWidget.setTitle(item.title)
            rowWidget.setSubtitle(item.subtitle)
            // The sealed subclass picks the size: Image40 gives 40 and Image24 gives 24. The size
            // is set before the image itself.
            when (item.mainImage) {
                is RowImage.Image40 -> {
                    rowWidget.setImageSize(40)
                }
                is RowImage.Image24 -> {
                    rowWidget.setImageSize(24)
                }
            }
            rowWidget.setMainImage(item.mainImage.image)
            rowWidget.setBadgeImage(item.badgeImage)
        }
    }

    sealed class RowImage{

        data class Image24(override val image : ImageModel) : RowImage()
        data class Image40(override val image : ImageModel) : RowImage()

        /**
         * Both subclasses override this, so bind reads the image without knowing its size.
         */
        abstract val image : ImageModel
    }

    data class Model (
        override val listId : String,
        val title : TextContent,
        val subtitle : TextContent?  = null,
        val mainImage : RowImage,
        val badgeImage : ImageModel? = null
    ) : ListItem
}
