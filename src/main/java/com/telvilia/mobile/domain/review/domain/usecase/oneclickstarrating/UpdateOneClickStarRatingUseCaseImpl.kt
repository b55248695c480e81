/*
 * Sends a one-click star rating update through the repository, but only when a usable url is
 * given.
 */
package com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating

import com.telvilia.mobile.domain.review.data.repository.OneClickStarRatingRepository
import io.reactivex.rxjava3.core.Completable

class UpdateOneClickStarRatingUseCaseImpl(
    private val oneClickStarRatingRepository: OneClickStarRatingRepository
) : UpdateOneClickStarRatingUseCase {
    override fun invoke(params: UpdateOneClickStarRatingUseCase.Params): Completable {
        // A null or empty url completes at once without calling the repository, so callers see
        // success rather than an error.
        val validUrl = params.url?.takeIf { it.isNotEmpty() } ?: return Completable.complete()
        return oneClickStarRatingRepository.updateOneClickStarRating(
            params.orderId,
            validUrl,
            params.payload,
            params.interceptors.toList()
        )
    }
}
