/*
 * Runs the favorites screen's two-column image grid. It fills the grid from the view model's
 * favorites list, shows an empty-state panel when that list is empty, and handles multi-selection
 * for batch downloads. itemAdapter and the lazily built fastAdapter are shared by every method, so
 * they all read and change the same selection state. A tap with nothing selected opens the detail
 * screen after an interstitial ad. Once a long press starts selection, taps toggle items, the
 * bottom bar shows a count and a download button, and downloadImages starts one coroutine per
 * selected image and then clears the selection.
 */
package com.prisanex.app.activity.favorite.operation

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.prisanex.app.R
import com.prisanex.app.WallpaperAppConst
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.favorite.FavoriteActivity
import com.prisanex.app.activity.favorite.FavoriteVM
import com.prisanex.app.databinding.ActivityFavoriteBinding
import com.prisanex.app.share.adapter.ImageItem
import com.prisanex.app.share.utils.WallpaperUtils
import kotlinx.coroutines.launch

class ImageOperationImpl(
    private val activity: FavoriteActivity,
    private val binding: ActivityFavoriteBinding?,
    private val vm: FavoriteVM,
) : ImageOperation {

    /**
     * Holds the grid rows; the favorites observer replaces its contents on every emission.
     */
    private val itemAdapter = ItemAdapter<ImageItem>()
    /**
     * Built on first use around itemAdapter, so initGrid, initEvent and downloadImages all share
     * one instance and one select extension.
     */
    private val fastAdapter by lazy { FastAdapter.with(itemAdapter) }

    override fun initObs() {
        // Clearing first matters only for an empty list: the else branch would replace the rows
        // anyway, but without the clear an empty emission would leave old images on screen.
        vm.favorites.observe(activity) { favorites ->
            itemAdapter.clear()

            if (favorites.isEmpty()) {
                binding?.layoutNoImages?.root?.visibility = View.VISIBLE
            } else {
                binding?.layoutNoImages?.root?.visibility = View.GONE
                itemAdapter.set(favorites.map { ImageItem(it) })
            }
        }
    }

    override fun initEmpty() {
        // The panel starts hidden; only an empty favorites emission in initObs reveals it.
        binding?.layoutNoImages?.root?.visibility = View.GONE
        binding?.layoutNoImages?.tvIcon?.setImageResource(R.drawable.ic_no_images)
        binding?.layoutNoImages?.tvLabel?.text = activity.getString(R.string.label_no_favorites)
        binding?.layoutNoImages?.tvDesc?.text = activity.getString(R.string.message_no_favorites)

        binding?.layoutNoImages?.btn?.visibility = View.VISIBLE
        binding?.layoutNoImages?.btn?.text = activity.getString(R.string.label_back)
        binding?.layoutNoImages?.btn?.setOnClickListener { activity.finish() }
    }

    override fun initGrid() {
        binding?.layoutImages?.root?.visibility = View.VISIBLE
        binding?.layoutImages?.root?.layoutManager =
            StaggeredGridLayoutManager(
                2,
                RecyclerView.VERTICAL
            )
        binding?.layoutImages?.root?.adapter = fastAdapter

        // The grid starts empty until the first favorites emission arrives.
        itemAdapter.set(listOf())
    }

    override fun initEvent() {
        // How a tap is handled depends on whether any item is selected. Returning false leaves the
        // click unconsumed.
        fastAdapter.onClickListener = { _, _, item, position ->
            val selectExtension = fastAdapter.getSelectExtension()

            if (selectExtension.selectedItems.isEmpty()) {
                // The detail screen opens only from the interstitial's completion callback. The
                // extras carry the tapped position as "index" and "favorites" set to true.
                activity.adsOperation.adsInterstitialOperation.show {
                    activity.startActivity(
                        Intent(activity, DetailActivity::class.java)
                            .putExtras(
                                bundleOf(
                                    "index" to position,
                                    "favorites" to true
                                )
                            )
                    )
                }
            } else {
                // A tap selects only while fewer than 20 items are selected; at 20 it can still
                // deselect. The first selection comes from a long press, which
                // bypasses this check.
                if (selectExtension.selectedItems.isNotEmpty() && (selectExtension.selectedItems.size < WallpaperAppConst.DOWNLOAD_MAX || item.isSelected)) {
                    selectExtension.toggleSelection(position = position)
                }
            }

            false
        }

        val selectExtension = fastAdapter.getSelectExtension()
        // Selection is multi-item and starts by long press, and a tap can undo it.
        // selectWithItemUpdate rebinds the row so its selected look refreshes.
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        selectExtension.selectOnLongClick = true
        selectExtension.allowDeselection = true
        selectExtension.selectWithItemUpdate = true
        selectExtension.selectionListener = object : ISelectionListener<ImageItem> {
            override fun onSelectionChanged(item: ImageItem, selected: Boolean) {
                // Runs after every toggle. For example, with three items selected the count reads
                // "3" and the download menu shows, and deselecting the last one hides it.
                if (selectExtension.selectedItems.isNotEmpty()) {
                    binding?.layoutBottomNav?.tvDownloadTotal?.text =
                        selectExtension.selectedItems.size.toString()
                    binding?.layoutBottomNav?.menuDownload?.visibility = View.VISIBLE
                } else {
                    binding?.layoutBottomNav?.menuDownload?.visibility = View.GONE
                }
            }
        }
    }

    override fun fetch() {
        vm.fetch()
    }

    override fun downloadImages() {
        val selectExtension = fastAdapter.getSelectExtension()
        if (selectExtension.selectedItems.isNotEmpty()) {
            // Each image downloads in its own coroutine on the activity's lifecycleScope, so the
            // downloads run side by side and end if that scope is cancelled.
            selectExtension.selectedItems.forEach { item ->
                activity.lifecycleScope.launch {
                    WallpaperUtils.download(
                        context = activity,
                        image = item.data
                    )
                }
            }

            // The selection is cleared right away, without waiting for the launched downloads, and
            // the selection listener then hides the download menu.
            selectExtension.deselectByItems(
                items = selectExtension.selectedItems
            )
        }
    }

    override fun initEventBottomSheetMenuDownload() {
        // The sheet's multiple-download action starts selection mode by selecting the first
        // favorite. If something is already selected or there are no favorites, it does nothing.
        activity.menuBottomSheet?.setOnClickMultipleDownload {
            val selectExtension = fastAdapter.getSelectExtension()
            if (selectExtension.selectedItems.isEmpty()) {
                vm.favorites.value?.let {
                    if (it.isNotEmpty()) {
                        selectExtension.toggleSelection(0)
                    }
                }
            }
        }
    }
}
