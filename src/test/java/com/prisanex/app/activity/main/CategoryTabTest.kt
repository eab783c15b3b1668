/*
 * Checks the category tab of MainActivity, which is built from the categories post: the featured
 * row, the similar tabs with their sub-list, the other row, and switching back to home. Before
 * launch the test edits the post to add a Forests category to the Nature group with one Pines
 * item. This gives the similar tabs two entries, so the selection can be moved from one tab to the
 * other.
 */
package com.prisanex.app.activity.main

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.prisanex.app.AppTest
import com.prisanex.app.R
import com.prisanex.app.activity.category.CategoryActivity
import com.prisanex.app.share.adapter.CategoryItem
import com.prisanex.app.share.adapter.CategoryOtherItem
import com.prisanex.app.share.adapter.CategorySimilarTabItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CategoryTabTest : AppTest() {
    /**
     * Reads each row's name from its FastAdapter item for the three category item types; any other
     * type reads as ?, which would fail the list comparisons.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        when (val item = (adapter as FastAdapter<*>).getItem(it)) {
            is CategoryItem -> item.data.name
            is CategoryOtherItem -> item.data.name
            is CategorySimilarTabItem -> item.data.name
            else -> "?"
        }
    }

    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    @Test
    fun categoryTabShowsTheMappedPostAndTapOpensACategory() {
        // a third category in the "Nature" group, before "Landscapes"
        editPost(
            "categories", "\"name\": \"Landscapes\",",
            "\"name\": \"Forests\", \"group_name\": \"Nature\", \"icon\": \"http://localhost:18080/img/icons/forests.png\", " +
                "\"items\": [{\"name\": \"Pines\", \"icon\": \"http://localhost:18080/img/icons/pines.png\", " +
                "\"url\": \"http://localhost:18080/blogspot/pines\", \"group_name\": \"Nature\", \"category_name\": \"Forests\"}]}, " +
                "{\"name\": \"Landscapes\","
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.binding.layoutBottomNav
        val category = activity.binding.layoutMainCategory
        // A filled other row is taken as the sign that the category data has loaded.
        waitUntil { category.recyclerviewOther.adapter!!.itemCount > 0 }

        nav.menuCategory.performClick()
        assertEquals(View.VISIBLE, category.root.visibility)
        assertEquals(View.GONE, activity.binding.layoutImages.root.visibility)
        assertEquals(R.drawable.ic_home, nav.menuHome.icon())
        assertEquals(R.drawable.ic_categories_selected, nav.menuCategory.icon())

        assertEquals(listOf("Mountains", "Sea"), category.recyclerviewFeatured.names())
        val tabs = category.recyclerviewSimilarTabs
        // The inserted Forests entry comes first among the tabs and starts selected, so the
        // similar list shows its single Pines item.
        assertEquals(listOf("Forests", "Flowers"), tabs.names())
        assertEquals(setOf(0), (tabs.adapter as FastAdapter<*>).getSelectExtension().selections)
        assertEquals(listOf("Pines"), category.recyclerviewSimilar.names())
        // Clicking the second tab moves the single selection to index 1 and swaps the similar list
        // to the Flowers items.
        tabs.clickItem(1)
        assertEquals(setOf(1), (tabs.adapter as FastAdapter<*>).getSelectExtension().selections)
        assertEquals(listOf("Roses", "Tulips"), category.recyclerviewSimilar.names())
        assertEquals(listOf("Shapes", "Lines", "Dots", "Stripes"), category.recyclerviewOther.names())

        // Index 2 of the other row is Dots, and its intent carries that URL with group Art and
        // category Patterns.
        category.recyclerviewOther.clickItem(2)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, intent.component!!.className)
        assertEquals("http://localhost:18080/blogspot/dots", intent.getStringExtra("url"))
        assertEquals("Art", intent.getStringExtra("group"))
        assertEquals("Patterns", intent.getStringExtra("category"))

        // Home swaps the visibility back, and the two nav icons trade their selected drawables.
        nav.menuHome.performClick()
        assertEquals(View.VISIBLE, activity.binding.layoutImages.root.visibility)
        assertEquals(View.GONE, category.root.visibility)
        assertEquals(R.drawable.ic_home_selected, nav.menuHome.icon())
        assertEquals(R.drawable.ic_categories, nav.menuCategory.icon())
    }
}
