package com.prisanex.app.activity.main.operation

/**
 * Forced-update check and prompt.
 */
interface UpdateOperation {
    fun isUpdate(): Boolean

    fun showUpdate(): Boolean
}
