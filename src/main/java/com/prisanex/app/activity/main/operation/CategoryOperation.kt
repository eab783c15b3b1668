/*
 * Contract for the main screen's category section: setup, fetching, visibility, and handling tab
 * and category clicks.
 */
package com.prisanex.app.activity.main.operation

interface CategoryOperation {
    fun initObs()
    fun initGrid()
    fun initEvent()
    fun fetch(categoryName: String, groupName: String)
    fun showCategories()
    fun isVisible(): Boolean
    fun onClickTab(index: Int)
    fun onClickCategory(url: String, categoryName: String, groupName: String)
}
