/*
 * Contract for app config handling: register the config observer, then request the config.
 */
package com.prisanex.app.activity.detail.operation

interface ConfigOperation {
    fun initObs()
    fun fetch()
}
