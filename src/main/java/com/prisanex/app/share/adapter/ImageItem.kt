/*
 * Renders a thumbnail from the entity's miniUrl with rounded corners and marks the selected item
 * by shrinking it. unbindView cancels the thumbnail request when the row is recycled.
 */
package com.prisanex.app.share.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.prisanex.app.R
import com.prisanex.app.domain.entity.ImageEntity

class ImageItem(val data: ImageEntity) : AbstractItem<ImageItem.ViewHolder>() {
    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_sample_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_image

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ImageItem>(view) {
        private val image : ImageView = view.findViewById(R.id.iv)

        override fun bindView(item: ImageItem, payloads: List<Any>) {
                // Loading and scaling are independent, because scaling only changes how the view
                // draws and does not change the request.
                Glide.with(image)
                    .load(item.data.miniUrl)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.bg_grey)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)

            // Selection is shown by scale alone. A selected image is drawn at 80% of its size
            // around the view's pivot, which is the centre by default. The else branch restores
            // 1.0 because a recycled holder keeps the last scale.
            if(item.isSelected){
                image.scaleX = 0.8f
                image.scaleY = 0.8f
            }else{
                image.scaleX = 1.0f
                image.scaleY = 1.0f
            }
        }

        override fun unbindView(item: ImageItem) {
            Glide.with(image).clear(image)
        }
    }
}
