/*
 * Forwards a review list option HTTP result to the listener: every result goes to onResult, and
 * only results without an error also reach onReviewListOptionReceived.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.response

import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewListInteractorCallback

class ReviewListOptionHttpResponseCallback(listener: ReviewListInteractorCallback?) : ReviewHttpResponseCallback<ReviewListInteractorCallback?>(listener) {
    override fun deliverResult(result: Any, hasError: Boolean, errorMessage: String?) {
        // With a null callback the result is dropped silently.
        callback?.run {
            onResult(result, hasError, errorMessage)
            if (!hasError) {
                onReviewListOptionReceived(result)
            }
        }
    }
}
