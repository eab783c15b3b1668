/*
 * Runs the category screen's image grid. It watches the view model's image state, fills a
 * two-column staggered grid, and handles taps, multi-selection and bulk download. initObs sends
 * Error to the error layout with a retry button and Success into itemAdapter. fetch reads the
 * "url" intent extra and asks the view model to load it. The FastAdapter select extension holds
 * the selection, which the click handler, the selection listener, downloadImages and the
 * bottom-sheet handler all share.
 */
package com.prisanex.app.activity.category.operation

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.prisanex.app.R
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.activity.category.CategoryActivity
import com.prisanex.app.activity.category.CategoryVM
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.databinding.ActivityCategoryBinding
import com.prisanex.app.share.adapter.ImageItem
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.utils.WallpaperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageOperationImpl(
    val activity: CategoryActivity,
    val binding: ActivityCategoryBinding?,
    private val vm: CategoryVM
) : ImageOperation {

    private val itemAdapter = ItemAdapter<ImageItem>()
    /**
     * fastAdapter is built lazily around itemAdapter, so every list change goes through
     * itemAdapter.
     */
    private val fastAdapter by lazy { FastAdapter.with(itemAdapter) }

    override fun initObs() {
        vm.images.observe(activity) { state ->
            when (state) {
                is ViewState.Loading -> {}

                is ViewState.Error -> {
                    // Error shows the error layout with the throwable's message and a retry
                    // button. The button calls fetch, which hides this layout before loading
                    // again.
                    binding?.layoutError?.root?.visibility = View.VISIBLE
                    binding?.layoutError?.tvIcon?.setImageResource(R.drawable.ic_network_error)
                    binding?.layoutError?.tvLabel?.text =
                        activity.getString(R.string.label_network_error)
                    binding?.layoutError?.tvDesc?.text = state.throwable?.message
                    binding?.layoutError?.btn?.visibility = View.VISIBLE
                    binding?.layoutError?.btn?.setOnClickListener {
                        fetch()
                    }
                }

                is ViewState.Success -> {
                    // Each Success replaces the whole list with one ImageItem per element of the
                    // data.
                    itemAdapter.clear()
                    itemAdapter.set(state.data.map { ImageItem(it) })
                }
            }
        }
    }

    override fun initGrid() {
        binding?.layoutImages?.root?.visibility = View.VISIBLE
        // The grid has two columns and scrolls vertically.
        binding?.layoutImages?.root?.layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
        binding?.layoutImages?.root?.adapter = fastAdapter
        itemAdapter.set(emptyList())
    }

    override fun initEvent() {
        // With nothing selected, a tap shows the interstitial and then opens DetailActivity with
        // the tapped position as "index" and this activity's own "url" extra. While a selection
        // exists, a tap toggles that item instead. The handler always returns false.
        fastAdapter.onClickListener = { _, _, item, position ->
            val selectExtension = fastAdapter.getSelectExtension()
            if (selectExtension.selectedItems.isEmpty()) {
                activity.adsOperation.adsInterstitialOperation.show {
                    val url = activity.intent.getStringExtra("url")

                    val intent = Intent(activity, DetailActivity::class.java)
                    intent.putExtras(bundleOf("index" to position, "url" to url))
                    activity.startActivity(intent)
                }
            } else {
                // Taps select only while fewer than 20 items are selected; at 20 a tap still
                // deselects.
                if (selectExtension.selectedItems.isNotEmpty() && (selectExtension.selectedItems.size < WallpaperAppConst.DOWNLOAD_MAX || item.isSelected)) {
                    selectExtension.toggleSelection(position)
                }
            }

            false
        }

        // auto multiple select
        fastAdapter.getSelectExtension().apply {
            // A long click starts the selection. After that, ordinary taps select or deselect
            // through the click handler above.
            isSelectable = true
            multiSelect = true
            selectOnLongClick = true
            allowDeselection = true
            selectWithItemUpdate = true
            selectionListener = object : ISelectionListener<ImageItem> {
                override fun onSelectionChanged(item: ImageItem, selected: Boolean) {
                    // The download badge shows the current selection size, so three selected items
                    // show "3". The download menu is hidden once the count reaches zero.
                    if (selectedItems.isNotEmpty()) {
                        binding?.layoutBottomNav?.tvDownloadTotal?.text =
                            selectedItems.size.toString()
                        binding?.layoutBottomNav?.menuDownload?.visibility = View.VISIBLE
                    } else {
                        binding?.layoutBottomNav?.menuDownload?.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun fetch() {
        binding?.layoutError?.root?.visibility = View.GONE

        val url = activity.intent.getStringExtra("url")
        if (url != null) {
            vm.fetchImages(url)
        }
    }

    override fun downloadImages() {
        val selectExtension = fastAdapter.getSelectExtension()
        if (selectExtension.selectedItems.isNotEmpty()) {
            // Each selected image downloads in its own coroutine on the activity's lifecycle
            // scope.
            selectExtension.selectedItems.forEach { imageItem ->
                activity.lifecycleScope.launch {
                    WallpaperUtils.download(activity, imageItem.data)
                }
            }
            // The selection is cleared as soon as the downloads are launched, not when they
            // finish, and the toast appears regardless of their outcome.
            selectExtension.deselectByItems(selectExtension.selectedItems)

            // show ads
            activity.adsOperation.adsInterstitialOperation.showForce {
                // call toast
                Toast.makeText(activity, "Success Download All Images", Toast.LENGTH_SHORT).show()
            }

            // save is-used feature
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // The used-feature flag is saved on the IO dispatcher, separately from the
                // downloads.
                vm.saveIsUsedFeature()
            }
        }
    }

    override fun initEventBottomSheetMenuDownload() {
        // When nothing is selected and the loaded list is non-empty, the multiple-download menu
        // item selects the first image to enter selection mode. If a selection already exists, it
        // does nothing.
        activity.menuBottomSheet?.setOnClickMultipleDownload {
            val selectExtension = fastAdapter.getSelectExtension()

            if (selectExtension.selectedItems.isEmpty()) {
                val data = vm.images.get()
                if (data != null) {
                    if (data.isNotEmpty()) {
                        selectExtension.toggleSelection(0)
                    }
                }
            }
        }
    }
}
