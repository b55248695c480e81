/*
 * Hands the URL to the similar-product thumbnail review repository as given and returns the
 * repository's Single without mapping it or handling errors.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.SimilarProductThumbnailReviewRepository
import io.reactivex.rxjava3.core.Single

class GetSimilarProductThumbnailReviewUseCaseImpl(
    private val repository: SimilarProductThumbnailReviewRepository
) : GetSimilarProductThumbnailReviewUseCase {

    override fun invoke(url: String): Single<*> {
        return repository.getSimilarProductThumbnailReviewData(url = url)
    }
}
