package com.prisanex.app.activity.favorite.operation

/**
 * Remote config: fetches it and reacts to its state.
 */
interface ConfigOperation {
    /**
     * Starts the request; its result is delivered through the state that initObs observes, not
     * returned.
     */
    fun fetch()
    fun initObs()
}
