/*
 * Declares the rating-submission use case. Params carry the review, the chosen rating and an
 * optional existing review id. The Single yields Success, an Error that holds a server snackbar,
 * or a Failure that wraps a thrown error.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import io.reactivex.rxjava3.core.Single

/**
 * 상품 리뷰 별점 선택 시 API 전송 후 response 반환.
 */
interface SubmitProductReviewRatingUseCase : SingleUseCase<SubmitProductReviewRatingUseCase.Params, SubmitProductReviewRatingUseCase.Result> {

    data class Params(
        val review: ProductReviewVO,
        val rating: Int,
        val reviewId: Long?
    )

    sealed interface Result {
        data class Success(
            val snackbarVO: SnackbarVO?,
            val modifyUrl: String?,
            val reviewId: Long?
        ) : Result

        /**
         * The implementation produces Error when the response carries a snackbar, not when an
         * exception occurs.
         */
        data class Error(
            val snackbarVO: SnackbarVO
        ) : Result

        data class Failure(
            val error: Throwable
        ) : Result
    }

    operator fun invoke(params: Params): Single<Result>
}
