/*
 * Shows one full image on a detail page. bindView loads the entity's url with a centre crop and no
 * rounding, and unbindView cancels that request when the row is recycled.
 */
package com.prisanex.app.share.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.prisanex.app.R
import com.prisanex.app.domain.entity.ImageEntity

class DetailImageItem(val data: ImageEntity) : AbstractItem<DetailImageItem.ViewHolder>() {
    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_sample_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_detail

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<DetailImageItem>(view) {
        private val image : ImageView = view.findViewById(R.id.iv)

        override fun bindView(item: DetailImageItem, payloads: List<Any>) {
            // Loads the url field rather than the miniUrl used by ImageItem. The grey placeholder
            // fills the view until the image is ready, and a cross-fade then replaces it.
            Glide.with(image)
                .load(item.data.url)
                .transform(CenterCrop())
                .placeholder(R.drawable.bg_grey)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image)
        }

        override fun unbindView(item: DetailImageItem) {
            // Without this clear, a slow load could finish into a view that is already bound to
            // another image.
            Glide.with(image).clear(image)
        }
    }
}
