/*
 * Names the two bottom-nav sections that select can highlight.
 */
package com.prisanex.app.activity.main.operation

enum class NavigationOperationType {
    HOME,
    CATEGORY,
}
