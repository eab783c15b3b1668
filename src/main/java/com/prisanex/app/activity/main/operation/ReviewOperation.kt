/*
 * Contract for deciding whether to ask for a review and for showing the request.
 */
package com.prisanex.app.activity.main.operation

interface ReviewOperation {
    fun isShowReview(): Boolean

    fun showReview()
}
