/*
 * Renders a category entry as a list row. FastAdapter builds the ViewHolder from the layout,
 * bindView loads the icon and sets the name, and unbindView cancels the image load when the row is
 * recycled.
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

class CategoryItem(val data:CategoryEntity.CategoryItemEntity) : AbstractItem<CategoryItem.ViewHolder>() {
    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_sample_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_category

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<CategoryItem>(view) {
        /**
         * Looked up once per holder, so each rebind reuses these views instead of searching the
         * layout again.
         */
        private val image : ImageView = view.findViewById(R.id.iv)
        private val label : TextView = view.findViewById(R.id.label)

        override fun bindView(item: CategoryItem, payloads: List<Any>) {
                // Glide.with on the view ties the request to its host lifecycle. The grey
                // placeholder shows until the icon arrives, and the icon is then cropped to fill
                // the view with corners rounded by 16 pixels.
                Glide.with(image)
                    .load(item.data.icon)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.bg_grey)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)
            label.text = item.data.name
        }

        override fun unbindView(item: CategoryItem) {
            Glide.with(image).clear(image)
        }
    }
}
