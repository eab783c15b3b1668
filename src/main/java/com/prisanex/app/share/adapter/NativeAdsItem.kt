/*
 * Hosts one native ad in a list row, whichever network supplied it, and the wrapper's payload type
 * decides the branch. An AppLovin MaxNativeAdView is placed inside a container. A StartApp
 * NativeAdDetails is handed to the StartApp view with a white-background style and registered for
 * interaction.
 */
package com.prisanex.app.share.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RelativeLayout

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.prisanex.app.R
import com.prisanex.app.domain.entity.NativeAdsWrapper
import com.prisanex.app.share.ads.unit.ad_native.StartAppNativeView
import com.prisanex.app.share.ads.unit.ad_native.StyleNative

class NativeAdsItem(val data: NativeAdsWrapper<*>) : AbstractItem<NativeAdsItem.ViewHolder>() {
    /** defines the type defining this item. must be unique. preferably an id */
    override val type: Int
        get() = R.id.fastadapter_ads_item_id

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.item_ads_native

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<NativeAdsItem>(view) {

        private val applovinContainer = view.findViewById<RelativeLayout>(R.id.applovin_native)
        private val startIO = view.findViewById<StartAppNativeView>(R.id.startapp_native)
        override fun bindView(item: NativeAdsItem, payloads: List<Any>) {
            // The type checks run on the payload at bind time. A payload of any other type leaves
            // both views as the recycled holder left them.
            if(item.data.data is MaxNativeAdView)
            {
                applovinContainer.visibility = View.VISIBLE
                startIO.visibility = View.INVISIBLE
                try {
                    // A view can have only one parent, so old children are removed first. addView
                    // throws if the ad view is still attached elsewhere, and the catch only logs
                    // that failure.
                    applovinContainer.removeAllViewsInLayout()
                    applovinContainer.addView(item.data.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else if(item.data.data is NativeAdDetails){
                applovinContainer.visibility = View.INVISIBLE
                startIO.visibility = View.VISIBLE
                val sn: StyleNative = StyleNative.Builder()
                    .withMainBackgroundColor(ColorDrawable(Color.parseColor("#ffffff")))
                    .build()
                startIO.setNativeAd(item.data.data)
                startIO.setStyles(sn)
                item.data.data.registerViewForInteraction(startIO)
            }
        }

        override fun unbindView(item: NativeAdsItem) {
            // Only the AppLovin container is emptied here, which detaches the ad view so it can be
            // added to another row later.
            applovinContainer.removeAllViews()
        }
    }
}
