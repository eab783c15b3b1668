/*
 * Displays a category entry with the item_category_other layout. Binding loads the icon into the
 * image view and writes the name, while unbinding clears the pending image so a recycled row does
 * not show a stale icon.
 */
package com.prisanex.app.share.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.prisanex.app.R
import com.prisanex.app.domain.entity.CategoryEntity

class CategoryOtherItem(val data:CategoryEntity.CategoryItemEntity) : AbstractItem<CategoryOtherItem.ViewHolder>() {
    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_sample_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_category_other

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<CategoryOtherItem>(view) {
        /**
         * Both views must exist in the inflated layout, or these non-null fields fail when the
         * holder is constructed.
         */
        private val image : ImageView = view.findViewById(R.id.iv)
        private val label : TextView = view.findViewById(R.id.label)

        override fun bindView(item: CategoryOtherItem, payloads: List<Any>) {
                Glide.with(image)
                    .load(item.data.icon)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.bg_grey)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)
            // The image request runs asynchronously, so the label appears at once even though it
            // is set after the request starts.
            label.text = item.data.name
        }

        override fun unbindView(item: CategoryOtherItem) {
            // Clearing cancels any in-flight request for this view and releases its image back to
            // Glide.
            Glide.with(image).clear(image)
        }
    }
}
