/*
 * Fetches device media items of the requested type from the repository and wraps the emitted list
 * in the use case's Response.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.data.repository.MediaRepository
import io.reactivex.rxjava3.core.Single

class GetDeviceMediaForReviewUseCaseImpl(
    private val mediaRepository: MediaRepository
) : GetDeviceMediaForReviewUseCase {
    override fun invoke(params: GetDeviceMediaForReviewUseCase.Request): Single<GetDeviceMediaForReviewUseCase.Response> {
        // map runs only on success. A repository error passes through the Single unchanged, and an
        // empty list still yields a Response holding that empty list.
        return mediaRepository.getDeviceMediaItems(params.mediaType).map { mediaItems ->
            GetDeviceMediaForReviewUseCase.Response(mediaItems)
        }
    }
}
