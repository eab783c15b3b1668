/*
 * Drives the main screen's image grid: image results from the view model fill a two-column
 * staggered grid, a native ad may be inserted into it, and long-press multi-select feeds a bulk
 * download. initGrid binds the RecyclerView to the shared FastAdapter, and initObs replaces the
 * adapter contents on each Success state. initEvent configures the select extension, which the
 * click handler, downloadImages and the bottom-sheet action all read. A tap opens DetailActivity
 * behind an interstitial, but once anything is selected, taps toggle selection instead. All view
 * access goes through the nullable binding, so UI steps are skipped when it is null.
 */
package com.prisanex.app.activity.main.operation

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.activity.main.MainVM
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.share.adapter.ImageItem
import com.prisanex.app.share.adapter.NativeAdsItem
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.utils.WallpaperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageOperationImpl(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding?,
    private val vm: MainVM,
) : ImageOperation {

    /**
     * Holds both ImageItem and NativeAdsItem entries, so adapter positions mix images and the ad.
     */
    private val itemAdapter = ItemAdapter<IItem<*>>()
    private val fastAdapter: FastAdapter<IItem<*>> by lazy {
        FastAdapter.with(itemAdapter)
    }

    override fun showImages() {
        binding?.apply {
            layoutImages.root.isVisible = true

            layoutMainCategory.root.isVisible = false
        }
    }

    override fun initObs() {
        // Tied to the activity lifecycle, and every Success rebuilds the list from scratch,
        // dropping any previously inserted ad.
        vm.images.observe(activity) { viewState ->
            if (viewState is ViewState.Success) {
                itemAdapter.clear()

                viewState.data
                    .map { ImageItem(it) }
                    .let { itemAdapter.set(it) }

                // add ads

                if (viewState.data.isEmpty()) {
                    // An empty result gets no ad slot registered.
                    return@observe
                }

                activity.adsOperation.adNativeOperation.setOnInsertAd {
                    // Position 2 puts the ad after the first two images (after the only one when
                    // there is one), which is why the click handler shifts positions above 1.
                    itemAdapter.add(minOf(WallpaperAppConst.Ad.NATIVE_INSERT_POSITION, itemAdapter.adapterItemCount), NativeAdsItem(it))
                }
            }
        }
    }

    override fun initGrid() {
        binding?.layoutImages?.root?.apply {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

            adapter = fastAdapter
        }

        // Starts the grid with no items until the first Success arrives.
        itemAdapter.set(emptyList())
    }

    override fun initEvent() {
        // Returns false, so the click is not reported as consumed.
        fastAdapter.onClickListener = { _, _, item, pos ->
            val select = fastAdapter.getSelectExtension()

            val config = vm.config.get()

            if (config == null || select.selectedItems.isNotEmpty()) {
                // Only images toggle; once the count reaches DOWNLOAD_MAX, only already-selected
                // items can be toggled, which frees a slot. With no config and no selection, a tap
                // does nothing.
                if (select.selectedItems.isNotEmpty() && (select.selectedItems.size < WallpaperAppConst.DOWNLOAD_MAX || item.isSelected) && item is ImageItem) {
                    select.toggleSelection(pos)
                }
            } else if (item is ImageItem) {
                // an inserted native ad shifts the image positions after it
                val index = if (activity.adsOperation.adNativeOperation.inserted && pos > 1) pos - 1 else pos

                // Detail opens only after the interstitial callback; with an ad inserted, tapping
                // adapter position 3 sends index 2, while positions 0 and 1 pass through
                // unchanged.
                activity.adsOperation.adsInterstitialOperation.show {
                    Intent(activity, DetailActivity::class.java).apply {
                        putExtras(bundleOf("index" to index, "url" to config.app.url))
                    }.also(activity::startActivity)
                }
            }

            false
        }

        val selectExtension = fastAdapter.getSelectExtension()

        // A long press starts selection, and selectWithItemUpdate redraws each item as its state
        // changes.
        selectExtension.apply {
            isSelectable = true
            multiSelect = true
            selectOnLongClick = true
            allowDeselection = true
            selectWithItemUpdate = true
        }

        // Keeps the bottom-nav counter and download menu in step with the selection; changes on ad
        // items are ignored.
        selectExtension.selectionListener = object : ISelectionListener<IItem<out RecyclerView.ViewHolder>> {
            override fun onSelectionChanged(item: IItem<out RecyclerView.ViewHolder>, selected: Boolean) {
                if (item is ImageItem) {
                    if (selectExtension.selectedItems.isNotEmpty()) {
                        binding?.layoutBottomNav?.tvDownloadTotal?.text = "${selectExtension.selectedItems.size}"

                        binding?.layoutBottomNav?.menuDownload?.isVisible = true
                    } else {
                        binding?.layoutBottomNav?.menuDownload?.isVisible = false
                    }
                }
            }
        }
    }

    override fun fetch() {
        // The error layout is hidden first, but nothing is fetched until a config has loaded.
        binding?.layoutError?.root?.visibility = View.GONE

        vm.config.get()?.let { config ->
            vm.fetchImages(config.app.url)
        }
    }

    /**
     * Reports false when there is no binding.
     */
    override fun isVisible() = binding?.layoutImages?.root?.isVisible == true

    override fun downloadImages() {
        val selectExtension = fastAdapter.getSelectExtension()

        if (selectExtension.selectedItems.isNotEmpty()) {
            // Each item gets its own coroutine on lifecycleScope, so the downloads run side by
            // side and end with the activity.
            selectExtension.selectedItems.forEach {
                activity.lifecycleScope.launch {
                    if (it is ImageItem) {
                        WallpaperUtils.download(activity, it.data)
                    }
                }
            }

            // Clears the selection right after launching, without waiting for the downloads to
            // finish.
            selectExtension.deselectByItems(selectExtension.selectedItems)

            activity.adsOperation.adsInterstitialOperation.showForce {
                Toast.makeText(activity, "Success Download All Images", Toast.LENGTH_SHORT).show()
            }

            // Records feature use off the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                vm.saveIsUsedFeature()
            }
        }
    }

    override fun initEventBottomSheetMenuDownload() {
        activity.menuBottomSheet?.apply {
            // With nothing selected, selects position 0 to enter selection mode; that slot is
            // always an image, because the ad goes in at position 1 or later.
            setOnClickMultipleDownload {
                val selected = fastAdapter.getSelectExtension().selectedItems

                if (selected.isEmpty()) {
                    this@ImageOperationImpl.vm.images.get()?.let {
                        if (it.isNotEmpty()) {
                            fastAdapter.getSelectExtension().toggleSelection(0)
                        }
                    }
                }
            }
        }
    }
}
