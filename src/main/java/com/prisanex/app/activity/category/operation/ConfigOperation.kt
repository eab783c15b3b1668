/*
 * Declares two calls: start observing config state, and request the config.
 */
package com.prisanex.app.activity.category.operation

interface ConfigOperation {
    fun initObs()
    fun fetch()
}
