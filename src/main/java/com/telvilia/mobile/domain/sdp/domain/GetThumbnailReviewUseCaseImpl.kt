/*
 * Fetches thumbnail review data by passing the URL straight to the repository and returning its
 * Single with no transformation.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.ThumbnailReviewRepository
import io.reactivex.rxjava3.core.Single

class GetThumbnailReviewUseCaseImpl(
    private val repository: ThumbnailReviewRepository
) : GetThumbnailReviewUseCase {

    override fun invoke(url: String): Single<*> {
        return repository.getThumbnailReviewData(url)
    }
}
