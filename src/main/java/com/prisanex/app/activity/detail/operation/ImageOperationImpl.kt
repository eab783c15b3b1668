/*
 * Feeds the detail screen's ViewPager2 with image items. The intent's "favorites" flag picks the
 * source: the view model's favorites list, or an image list fetched from the intent's "url" extra.
 * initPager attaches the adapter and a page callback that asks the view model whether the shown
 * image is a favorite. initObs fills the item adapter from the chosen source and jumps to the
 * intent's "index" page. fetch loads that same source. Each method reads the flag from the intent
 * on its own, so all three follow the same branch only while the intent is unchanged.
 */
package com.prisanex.app.activity.detail.operation

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.detail.DetailVM
import com.prisanex.app.databinding.ActivityDetailBinding
import com.prisanex.app.share.adapter.DetailImageItem
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.ext.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageOperationImpl(
    val activity: DetailActivity,
    val binding: ActivityDetailBinding?,
    val vm: DetailVM
) : ImageOperation {

    private val itemAdapter = ItemAdapter<DetailImageItem>()
    /**
     * Wraps itemAdapter and is created on first access, which happens in initPager when it becomes
     * the pager's adapter.
     */
    private val fastAdapter by lazy { FastAdapter.with(itemAdapter) }

    override fun initObs() {

        if (activity.intent.getBooleanExtra("favorites", false)) {
            vm.favorites.observe(activity) { favorites ->
                itemAdapter.clear()
                itemAdapter.set(favorites.map { image -> DetailImageItem(image) })

                activity.intent.getIntExtra("index", 0).let { index ->
                    binding?.viewpager?.setCurrentItem(index, false)
                }
            }
        } else {
            vm.images.observe(activity) { state ->
                when (state) {
                    is ViewState.Loading -> {
                        // Do nothing
                    }

                    is ViewState.Error -> {
                        // Do nothing
                    }

                    is ViewState.Success -> {
                        itemAdapter.clear()
                        // Clear then set replaces the whole list, so a repeated success emission
                        // does not append duplicates.
                        itemAdapter.set(state.data.map { image -> DetailImageItem(image) })

                        activity.intent.getIntExtra("index", 0).let { index ->
                            binding?.viewpager?.setCurrentItem(index, false)
                        }

                        // Set the start page again after a short delay
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            // Runs on the activity's lifecycleScope, so it is cancelled if the
                            // activity is destroyed within the 200 ms.
                            delay(200)

                            activity.intent.getIntExtra("index", 0).let { index ->
                                binding?.viewpager?.setCurrentItem(index, false)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun initPager() {
        binding?.viewpager?.adapter = fastAdapter

        // Starts empty, so the pager shows nothing until one of the observers in initObs fills it.
        itemAdapter.set(emptyList())

        binding?.viewpager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (activity.intent.getBooleanExtra("favorites", false)) {
                    // A missing favorites value skips the lookup through the safe call. Otherwise
                    // the item at the selected position is passed on for the favorite check.
                    vm.favorites.value?.get(position)?.let { vm.isFavorite(it) }
                } else {
                    // The emptiness check skips the lookup while no images have been loaded yet.
                    vm.images.get()?.let { if (it.isNotEmpty()) vm.isFavorite(it[position]) }
                }
            }
        })
    }

    override fun fetch() {
        if (activity.intent.getBooleanExtra("favorites", false)) {
            vm.fetchFavorites()
        } else {
            // Without a "url" extra nothing is fetched and the pager stays empty.
            activity.intent.getStringExtra("url")?.let { url -> vm.fetchImages(url) }
        }
    }
}
