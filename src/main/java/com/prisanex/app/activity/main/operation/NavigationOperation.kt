/*
 * Contract for setting up navigation screens, wiring events, and switching screen types.
 */
package com.prisanex.app.activity.main.operation

interface NavigationOperation {
    fun initScreen()

    fun initEvent()

    fun select(type: NavigationOperationType)
}
