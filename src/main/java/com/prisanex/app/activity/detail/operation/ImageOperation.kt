/*
 * Contract for the detail image pager: observers, pager setup and data loading.
 */
package com.prisanex.app.activity.detail.operation

interface ImageOperation {
    fun initObs()
    fun initPager()
    fun fetch()
}
