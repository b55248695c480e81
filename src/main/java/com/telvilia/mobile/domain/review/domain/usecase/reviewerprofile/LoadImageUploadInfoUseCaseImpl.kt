/*
 * Exposes the repository's image upload info load as a use case that needs no input. invoke hands
 * back the repository's Completable without subscribing, so the caller decides when it runs.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class LoadImageUploadInfoUseCaseImpl(
    private val repository: ReviewerProfileRepository
) : LoadImageUploadInfoUseCase {

    override fun invoke(params: VoidRequest): Completable {
        return repository.loadImageFileUploadInfo()
    }
}
