/*
 * Checks the URL, then submits the star rating through the repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete

import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import io.reactivex.rxjava3.core.Single

class UpdateStarRatingUseCaseImpl(private val updateStarRatingRepository: UpdateStarRatingRepository) : UpdateStarRatingUseCase{
    override fun invoke(params: UpdateStarRatingUseCase.Params): Single<CustomerFeedbackSubmitResponseVO> {
        // A null or empty URL yields an error Single without calling the repository, and after
        // this check url is treated as non-null.
        if(params.url.isNullOrEmpty())
        {
            return Single.error(ApiError.ResponseError())
        }
        // Interceptors are copied into a new mutable list, the type the repository requires.
        return updateStarRatingRepository.updateStarRating(params.orderId,
            params.url, params.payload, params.interceptors.toMutableList())
    }


}
