/*
 * Contract for setting up event handlers on the category navigation.
 */
package com.prisanex.app.activity.category.operation

interface NavigationOperation {
    fun initEvent()
}
