/*
 * Unwraps the data held by this LiveData only when its current state is Success; any other state
 * gives null.
 */
package com.prisanex.app.share.ext

import androidx.lifecycle.MutableLiveData
import com.prisanex.app.share.core.ViewState

fun <T> MutableLiveData<ViewState<T>>.get(): T? {
    return if (this.value is ViewState.Success<*> && this.value != null) (this.value as ViewState.Success<T>).data else null
}
