/*
 * Turns each of the three outcomes of a review rating submission into view model state updates,
 * one-shot events, tracking or a debug log.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.domain.home.domain.usecase.SubmitProductReviewRatingUseCase
import com.telvilia.mobile.domain.home.presentation.viewstate.ReviewRatingCompletedState
import com.telvilia.mobile.foundation.arch.postEvent
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.functions.Consumer

internal class HomeViewModelSubmitProductReviewRatingConsumer(
    private val state: ReviewRatingState,
    private val productReview: ProductReviewVO,
    private val viewModel: HomeViewModel,
) : Consumer<SubmitProductReviewRatingUseCase.Result> {

    override fun accept(result: SubmitProductReviewRatingUseCase.Result) {
        when (result) {
            is SubmitProductReviewRatingUseCase.Result.Success -> {
                val orderVendorItemId = productReview.completedOrderVendorItemId
                // The shared state is mutated first, so updateReviewRatingState receives it with
                // the new modify URL and review id already recorded.
                state.updateReviewSubmitResult(orderVendorItemId, result.modifyUrl, result.reviewId)
                viewModel.updateReviewRatingState(state)
                // A completed event with the success flag true is posted only when a snackbar is
                // present; tracking below runs either way.
                result.snackbarVO?.let { reviewSnackBarVO ->
                    postEvent(viewModel.reviewRatingCompletedEvent, ReviewRatingCompletedState(reviewSnackBarVO, true))
                }
                viewModel.reviewTracker.trackReviewSubmitted(result.reviewId, state.reviewSource)
            }
            is SubmitProductReviewRatingUseCase.Result.Error -> {
                // Errors always post a completed event with the success flag false and leave the
                // rating state untouched.
                postEvent(viewModel.reviewRatingCompletedEvent, ReviewRatingCompletedState(result.snackbarVO, false))
            }
            is SubmitProductReviewRatingUseCase.Result.Failure -> {
                // Failures post no event and change no state.
                L.d("HomeViewModel", "submitProductReviewRating failed", result.error)
            }
        }
    }
}
