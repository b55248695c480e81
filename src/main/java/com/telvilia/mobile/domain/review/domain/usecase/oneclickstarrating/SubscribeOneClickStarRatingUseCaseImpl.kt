/*
 * Adapts the repository's one-click star rating subscription to the use case interface and returns
 * the repository's Observable as is.
 */
package com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating

import com.telvilia.mobile.domain.review.data.repository.OneClickStarRatingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeOneClickStarRatingUseCaseImpl(
    private val repository: OneClickStarRatingRepository
) : SubscribeOneClickStarRatingUseCase {
    /**
     * Each call asks the repository again, and the VoidRequest argument is not read.
     */
    override fun invoke(params: VoidRequest): Observable<Any> {
        return repository.subscribeOneClickStarRating()
    }
}
