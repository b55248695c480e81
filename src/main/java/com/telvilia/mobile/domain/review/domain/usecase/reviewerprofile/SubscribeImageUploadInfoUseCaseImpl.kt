/*
 * Returns the repository's image upload info stream to callers that pass no input. The Observable
 * is untyped, so subscribers must cast the items it emits themselves.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeImageUploadInfoUseCaseImpl(
    private val repository: ReviewerProfileRepository
) : SubscribeImageUploadInfoUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeImageFileUploadInfo()
    }
}
