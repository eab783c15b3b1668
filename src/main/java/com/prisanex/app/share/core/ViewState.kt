package com.prisanex.app.share.core

/**
 * Result of a load: a loading flag, data, or a nullable error.
 */
sealed class ViewState<out T> {
    data class Loading<out T>(val isLoading: Boolean) : ViewState<T>()
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Error<out T>(val throwable: Throwable?) : ViewState<T>()
}
