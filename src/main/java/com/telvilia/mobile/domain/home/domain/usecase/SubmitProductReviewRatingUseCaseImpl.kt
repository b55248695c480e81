/*
 * Sends a star rating for a product review. It checks the review's required fields, builds a
 * write-submit request with the chosen rating, and posts it through the repository to the review's
 * own submit URL. It then maps the response into a use case result. Missing fields and stream
 * errors both become Failure instead of an error signal, so subscribers receive a success emission
 * in every case.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.domain.home.data.repository.ProductReviewRatingRepository
import com.telvilia.mobile.domain.home.dto.productreview.ProductReviewWriteSubmit
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingRequest
import io.reactivex.rxjava3.core.Single

class SubmitProductReviewRatingUseCaseImpl(
    private val repository: ProductReviewRatingRepository
) : SubmitProductReviewRatingUseCase {

    private fun toFailureResult(error: Throwable): SubmitProductReviewRatingUseCase.Result =
        SubmitProductReviewRatingUseCase.Result.Failure(error)

    private data class ValidatedParams(
        val submitUrl: String,
        val productId: Long,
        val vendorItemId: Long,
        val completedOrderVendorItemId: Long,
        val orderId: Long
    )

    /**
     * Returns null as soon as any field is absent or the submit URL is blank. It also returns null
     * when the order id does not parse as a Long, for example "12a".
     */
    private fun validateParams(vo: ProductReviewVO): ValidatedParams? {
        return ValidatedParams(
            submitUrl = vo.ratingSubmitUrl?.takeIf { it.isNotBlank() } ?: return null,
            productId = vo.productId ?: return null,
            vendorItemId = vo.vendorItemId ?: return null,
            completedOrderVendorItemId = vo.completedOrderVendorItemId ?: return null,
            orderId = vo.orderId?.toLongOrNull() ?: return null
        )
    }

    override fun invoke(params: SubmitProductReviewRatingUseCase.Params): Single<SubmitProductReviewRatingUseCase.Result> {
        val vo = params.review
        val p = validateParams(vo)
            ?: return Single.just(
                SubmitProductReviewRatingUseCase.Result.Failure(
                    IllegalArgumentException("Required fields are missing")
                )
            )
        val submit = ProductReviewWriteSubmit(
            completedOrderVendorItemId = p.completedOrderVendorItemId,
            productId = p.productId,
            rating = params.rating,
            vendorItemId = p.vendorItemId,
            orderId = p.orderId,
            reviewCount = vo.reviewCount ?: 0,
            reviewId = params.reviewId
        )
        val request = SubmitProductReviewRatingRequest(submit = submit)
        return repository.submitRating(p.submitUrl, request)
            .map<SubmitProductReviewRatingUseCase.Result> { result ->
                if (result.snackbarVO != null) {
                    SubmitProductReviewRatingUseCase.Result.Error(snackbarVO = result.snackbarVO!!)
                } else {
                    SubmitProductReviewRatingUseCase.Result.Success(
                        snackbarVO = result.errorSnackbarVO,
                        modifyUrl = result.modifyUrl,
                        reviewId = result.reviewId
                    )
                }
            }
            .onErrorReturn(::toFailureResult)
    }
}
