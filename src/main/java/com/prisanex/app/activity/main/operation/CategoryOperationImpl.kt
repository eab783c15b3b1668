/*
 * Drives the main screen's category section from the view model's categories LiveData, using four
 * FastAdapter lists: featured items, one tab per similar group, the selected tab's similar items,
 * and a three-column "other" grid. initGrid attaches the adapters and sets up single,
 * non-deselectable tab selection. initObs refills the lists on each Success state and selects the
 * first tab. A tab click swaps in that group's items, and any category click shows an interstitial
 * before opening CategoryActivity. Every view access goes through the nullable binding, so a null
 * binding turns view updates into no-ops.
 */
package com.prisanex.app.activity.main.operation

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.prisanex.app.activity.category.CategoryActivity
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.activity.main.MainVM
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.share.adapter.CategoryItem
import com.prisanex.app.share.adapter.CategoryOtherItem
import com.prisanex.app.share.adapter.CategorySimilarTabItem
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.ext.get

/**
 * binding is nullable, so every view access below is a safe call.
 */
class CategoryOperationImpl(
    private val activity: MainActivity, private val binding: ActivityMainBinding?, private val vm: MainVM
) : CategoryOperation {
    private val featuredItemAdapter = ItemAdapter<CategoryItem>()
    private val featuredFastAdapter: FastAdapter<CategoryItem> by lazy { FastAdapter.with(featuredItemAdapter) }

    private val similarTabItemAdapter = ItemAdapter<CategorySimilarTabItem>()
    private val similarTabFastAdapter: FastAdapter<CategorySimilarTabItem> by lazy { FastAdapter.with(similarTabItemAdapter) }

    /**
     * Holds only the currently selected tab's group items; onClickTab replaces them.
     */
    private val similarItemAdapter = ItemAdapter<CategoryItem>()
    private val similarFastAdapter: FastAdapter<CategoryItem> by lazy { FastAdapter.with(similarItemAdapter) }

    private val otherItemAdapter = ItemAdapter<CategoryOtherItem>()
    private val otherFastAdapter: FastAdapter<CategoryOtherItem> by lazy { FastAdapter.with(otherItemAdapter) }

    override fun showCategories() {
        // Switches the main screen from the images layout to the category layout.
        binding?.layoutImages?.root?.visibility = View.GONE
        binding?.layoutMainCategory?.root?.visibility = View.VISIBLE
    }

    override fun initObs() {
        vm.categories.observe(activity) {
            // Only Success changes the UI; Loading and Error leave the lists as they were.
            when (it) {
                is ViewState.Loading -> {

                }

                is ViewState.Error -> {

                }

                is ViewState.Success -> {
                    featuredItemAdapter.clear()
                    val itemsFeatured = it.data.featured?.items
                    // A null featured section or item list yields an empty list rather than
                    // skipping the update.
                    val featuredItems = itemsFeatured?.map { item -> CategoryItem(item) } ?: emptyList()
                    featuredItemAdapter.set(featuredItems)

                    similarTabItemAdapter.clear()
                    val categoryGroups = it.data.similar?.groups
                    val tabItems = categoryGroups?.map { group -> CategorySimilarTabItem(group) } ?: emptyList()
                    similarTabItemAdapter.set(tabItems)
                    // select the first tab by default
                    if (tabItems.isNotEmpty()) {
                        // Marking tab 0 as selected does not fill the similar list; that is
                        // onClickTab's job, normally triggered by the tab click listener, so it is
                        // called directly here.
                        similarTabFastAdapter.getSelectExtension().select(0)
                        onClickTab(0)
                    }

                    otherItemAdapter.clear()
                    // Unlike featured and similar, other is dereferenced without a safe call.
                    val mappedOtherItem = it.data.other.map { itemMap -> CategoryOtherItem(itemMap) }
                    otherItemAdapter.set(mappedOtherItem)
                }
            }
        }
    }

    override fun initGrid() {
        binding?.layoutMainCategory?.recyclerviewFeatured?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.layoutMainCategory?.recyclerviewFeatured?.adapter = featuredFastAdapter
        featuredItemAdapter.set(listOf())

        binding?.layoutMainCategory?.recyclerviewSimilarTabs?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.layoutMainCategory?.recyclerviewSimilarTabs?.adapter = similarTabFastAdapter
        similarTabItemAdapter.set(listOf())
        val selectExtension = similarTabFastAdapter.getSelectExtension()
        // Exactly one tab stays selected: clicks cannot clear it or add a second.
        // selectWithItemUpdate rebinds the item so its selected look refreshes.
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.allowDeselection = false
        selectExtension.selectWithItemUpdate = true

        binding?.layoutMainCategory?.recyclerviewSimilar?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.layoutMainCategory?.recyclerviewSimilar?.adapter = similarFastAdapter
        similarTabItemAdapter.set(listOf())

        // Three vertical columns whose items may differ in height.
        binding?.layoutMainCategory?.recyclerviewOther?.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding?.layoutMainCategory?.recyclerviewOther?.adapter = otherFastAdapter
        binding?.layoutMainCategory?.recyclerviewOther?.isNestedScrollingEnabled = false  // disable scrolling in nested layout
        featuredItemAdapter.set(listOf())
    }

    override fun initEvent() {
        // The tab position equals its group index, because tabs are built one-to-one from
        // similar.groups in initObs. Returning false leaves the click unconsumed.
        similarTabFastAdapter.onClickListener = { _, _, _, position ->
            onClickTab(position)
            false
        }

        // Featured, similar and other items all route through onClickCategory with their url,
        // category and group names.
        featuredFastAdapter.onClickListener = { _, _, item, _ ->
            onClickCategory(item.data.url, item.data.categoryName, item.data.groupName)
            false
        }

        similarFastAdapter.onClickListener = { _, _, item, _ ->
            onClickCategory(item.data.url, item.data.categoryName, item.data.groupName)
            false
        }

        otherFastAdapter.onClickListener = { _, _, item, _ ->
            onClickCategory(item.data.url, item.data.categoryName, item.data.groupName)
            false
        }
    }

    override fun fetch(categoryName: String, groupName: String) {
        // Delegates to the view model; this class updates the UI only through the categories
        // observer set up in initObs.
        vm.fetchCategories(categoryName, groupName)
    }

    override fun isVisible(): Boolean {
        // False when binding is null, since null never equals View.VISIBLE.
        return binding?.layoutMainCategory?.root?.visibility == View.VISIBLE
    }

    override fun onClickTab(index: Int) {
        similarItemAdapter.clear()
        // If this is null, the similar list stays cleared.
        val entity = vm.categories.get()
        if (entity != null) {
            // index must be a valid group position; any null along the chain gives an empty list.
            val similarItems = entity.similar?.groups?.get(index)?.items
            val similarCategoryItems = similarItems?.map { entityItem -> CategoryItem(entityItem) } ?: emptyList()
            similarItemAdapter.set(similarCategoryItems)
        }
    }

    override fun onClickCategory(url: String, categoryName: String, groupName: String) {
        // Launching is passed as a callback to the interstitial operation, so whether and when
        // CategoryActivity opens depends on that callback being invoked.
        activity.adsOperation.adsInterstitialOperation.show {
            val intent = Intent(activity, CategoryActivity::class.java)
            // CategoryActivity reads these under the keys "url", "group" and "category".
            intent.putExtras(bundleOf("url" to url, "group" to groupName, "category" to categoryName))
            activity.startActivity(intent)
        }
    }
}
