/*
 * Declares two calls: initObs to set up observing, and fetch.
 */
package com.prisanex.app.activity.main.operation

interface ConfigOperation {
    fun initObs()
    fun fetch()
}
