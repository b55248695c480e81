/*
 * Handles the result of a one-click star rating submission. On success, when both the server
 * review response and the stored model.oneClickReview are present, it builds a new one-click value
 * with the server's review id and rating, refreshes the view and shows the server's snackbar. In
 * every other case it takes the failure path with the error snackbar.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.callback

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.mvp.ProductReviewViewListContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.OneClickStarRatingInteractor
import com.telvilia.mobile.domain.review.mvp.model.ProductReviewListModelV2

class ProductReviewRatingCallbackImpl(
    private val view: ProductReviewViewListContract.View,
    private val model: ProductReviewListModelV2
) : OneClickStarRatingInteractor.RatingCallback {

    /**
     * The message may be null, and it is passed to the view unchanged.
     */
    override fun onRatingFail(snackBarMessage: SnackBarMessageVO?) {
        view.showSnackBar(snackBarMessage?.message, ReviewSnackBarIconType.ERROR)
    }

    override fun onRatingSuccess(customerFeedbackSubmitResponseVO: CustomerFeedbackSubmitResponseVO) {
        val oneClickReviewVO = model.oneClickReview
        val reviewResponse = customerFeedbackSubmitResponseVO.productReviewWriteResponse

        if (reviewResponse != null && oneClickReviewVO != null) {
            // A missing review id is stored as 0L.
            val reviewId = reviewResponse.reviewId ?: 0L
            // Example: if the server returns 0 and the stored rating is 4, the rating becomes 4;
            // if the server returns 5, it becomes 5.
            val rating = if (reviewResponse.rating > 0) reviewResponse.rating else oneClickReviewVO.rating
            val modifyButton = customerFeedbackSubmitResponseVO.modifyButton
            val newOneClick =
                OneClickReviewVO(
                    oneClickReviewVO.reviewGuideMessage, oneClickReviewVO.reviewSubGuideMessage, oneClickReviewVO.reviewStarRating,
                    reviewId, rating, modifyButton, oneClickReviewVO.logging
                )
            // The guide messages, star rating and logging are carried over from the previous
            // value, which is replaced rather than changed in place.
            model.oneClickReview = newOneClick
            view.finishRefresh()
            view.showRetry()

            reviewResponse.snackBarMessage?.let { snackBar ->
                view.showSnackBar(snackBar.message, ReviewSnackBarIconType.YELLOW_STAR)
                if (snackBar.logging != null) {
                    ComponentLogFacade.sendLog(snackBar.logging)
                }
            }
        } else {
            // This also runs when the server succeeded but the model holds no one-click review.
            onRatingFail(customerFeedbackSubmitResponseVO.errorSnackBarMessage)
        }
    }
}
