/*
 * Contract for wiring the favorites screen's navigation click handlers.
 */
package com.prisanex.app.activity.favorite.operation

interface NavigationOperation {
    fun initEvent()
}
