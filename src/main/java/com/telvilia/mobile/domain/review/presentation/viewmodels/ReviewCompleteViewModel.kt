/*
 * Backs a review completion screen. It loads completion data for a url, optionally tagged with an
 * order id, and submits a star rating, publishing results and failures as separate LiveData
 * states. Both requests receive networkProgressHandler, which the caller sets beforehand. Both
 * subscriptions are tied to the lifecycle scope, so they are disposed with the view model.
 * Navigation to the write or modify screens is emitted as routing states through routerStream
 * rather than started here.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose.autoDisposable

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete.LoadReviewCompleteUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete.UpdateStarRatingUseCase
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.ReviewCompleteVO
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterState
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReviewCompleteViewModel @Inject constructor(
    private val loadReviewCompleteUseCase: LoadReviewCompleteUseCase,
    private val updateStarRatingUseCase: UpdateStarRatingUseCase,
    private val resultFormBuilder: ResultFormBuilder,
    private val reviewRouterStateMapper: ReviewRouterStateMapper
) : AutoDisposeViewModel() {

    /**
     * Passed, possibly null, in a one-element list to both use cases, so it must be assigned
     * before loadReviewComplete or submitStarRating to take effect.
     */
    var networkProgressHandler: NetworkProgressHandler? = null

    private val completeData = MutableLiveData<ReviewCompleteVO>()
    private val starRatingErrorData = MutableLiveData<String?>()
    private val starRatingSubmitData = MutableLiveData<CustomerFeedbackSubmitResponseVO>()
    private val loadErrorData = MutableLiveData<Unit>()
    private val routerStream = ReviewRouterStream()
    private val routerLiveData = routerStream().toLiveData()

    val completeState: LiveData<ReviewCompleteVO>
        get() = completeData

    val starRatingErrorState: LiveData<String?>
        get() = starRatingErrorData

    val starRatingSubmitState: LiveData<CustomerFeedbackSubmitResponseVO>
        get() = starRatingSubmitData

    val loadErrorState: LiveData<Unit>
        get() = loadErrorData

    val routerState: LiveData<ReviewRouterState>
        get() = routerLiveData

    /**
     * Adds orderId as a query parameter when present. Example: orderId 42 yields the url with
     * orderId=42 appended. A null orderId, or a null result from appendQueryParam, leaves the url
     * unchanged, so the result is never null.
     */
    private fun updateLoadReviewCompleteRequestUrl(url: String, orderId: Long?): String {
        var newUrl: String = url
        if (orderId != null) {
            // Keep the original url when the parameter can't be appended
            newUrl = appendQueryParam(newUrl, "orderId", orderId.toString()) ?: newUrl
        }
        return newUrl
    }

    fun loadReviewComplete(url: String?, orderId: Long?) {
        // Without a url nothing is requested and no state is posted, not even a load error.
        if (url == null) return
        val newUrl = updateLoadReviewCompleteRequestUrl(url, orderId)

        loadReviewCompleteUseCase(newUrl, listOf(networkProgressHandler))
            .to(autoDisposable(lifecycleScopeProvider))
            .subscribe({
                completeData.value = it
            }, {
                // The view gets no error detail, only a Unit signal.
                loadErrorData.value = Unit
            })
    }

    fun moveToReviewWrite(product: ReviewProductVO, path: String?) {
        // Travel products open the modify screen with the product alone. Other products open the
        // write screen with the given path and a null second argument.
        if (product.isTravelProduct) {
            routerStream(reviewRouterStateMapper.mapMoveToReviewModifyActivityWithProduct(product))
        } else {
            routerStream(reviewRouterStateMapper.mapMoveToReviewWriteActivityWithProduct(product, null, path))
        }
    }

    /**
     * Unlike the load variant, the url may be null and appendQueryParam's result is returned as
     * is, so the caller can receive null. With a null reviewId the input comes back untouched.
     */
    private fun updateStarRatingRequestUrl(url: String?, reviewId: Long?): String? {
        var newUrl: String? = url
        if (reviewId != null) {
            newUrl = appendQueryParam(newUrl, "preReviewId", reviewId.toString())
        }
        return newUrl
    }

    fun submitStarRating(url: String?, reviewProductVO: ReviewProductVO, preReviewId: Long?, callback: (CustomerFeedbackSubmitResponseVO)->Unit) {
        val newUrl = updateStarRatingRequestUrl(url, preReviewId)
        // The form is built as a star-rating submission from the completion page for this product.
        // It is sent with the product's orderId and the url carrying preReviewId.
        val result = UpdateStarRatingUseCase.Params(
            reviewProductVO.orderId,
            newUrl,
            resultFormBuilder.build(
                ReviewConstants.ReviewSubmitType.STAR_RATING,
                ReviewConstants.ReviewPageName.REVIEW_COMPLETE_PAGE,
                reviewProductVO
            ),
            listOf(networkProgressHandler)
        )
        updateStarRatingUseCase(result)
            .to(autoDisposable(lifecycleScopeProvider))
            .subscribe({
                // The response goes first to starRatingSubmitState and then to the callback, so
                // observers see it before the caller's handler runs.
                starRatingSubmitData.value = it
                callback.invoke(it)
            }, {
                // Only the throwable's message is kept, and it can be null.
                starRatingErrorData.value = it.message
            })
    }
}
