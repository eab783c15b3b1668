/*
 * Shows a category as a selectable tab. bindView loads the icon, sets the name, and picks the text
 * colour and background from the item's selected flag. That flag comes from FastAdapter's
 * selection state, so the adapter must rebind the row after a selection change for the look to
 * update. unbindView cancels the icon request when the row is recycled.
 */
package com.prisanex.app.share.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.prisanex.app.R
import com.prisanex.app.domain.entity.CategoryEntity

class CategorySimilarTabItem(val data:CategoryEntity) : AbstractItem<CategorySimilarTabItem.ViewHolder>() {
    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_sample_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_category_similar

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * The view is kept as a property because bindView needs its context to resolve the background
     * drawables.
     */
    class ViewHolder(val view: View) : FastAdapter.ViewHolder<CategorySimilarTabItem>(view) {
        private val image : ImageView = view.findViewById(R.id.iv)
        private val label : TextView = view.findViewById(R.id.label_category)
        private val root : ConstraintLayout = view.findViewById(R.id.root)

        override fun bindView(item: CategorySimilarTabItem, payloads: List<Any>) {
                Glide.with(image)
                    .load(item.data.icon)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.bg_grey)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)
            label.text = item.data.name
            // Both branches set the colour and the background because a recycled holder keeps
            // whatever the previous item left. For example, a selected row reused for an
            // unselected item must be reset to the plain tab.
            if(item.isSelected)
            {
                label.setTextColor(Color.WHITE)
                root.background = ContextCompat.getDrawable(view.context, R.drawable.bg_similar_tab_active)
            }else{
                // A fixed hex colour string is parsed on each unselected bind.
                label.setTextColor(Color.parseColor("#333333"))
                root.background = ContextCompat.getDrawable(view.context, R.drawable.bg_similar_tab)
            }
        }

        override fun unbindView(item: CategorySimilarTabItem) {
            Glide.with(image).clear(image)
        }
    }
}
