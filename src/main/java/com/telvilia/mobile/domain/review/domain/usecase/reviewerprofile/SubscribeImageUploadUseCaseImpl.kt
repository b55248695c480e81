/*
 * Exposes the profile image result stream of ProfileImageUploadRepository. invoke ignores its
 * VoidRequest and returns the untyped Observable without subscribing to it.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ProfileImageUploadRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeImageUploadUseCaseImpl(private val repository: ProfileImageUploadRepository) :
    SubscribeImageUploadUseCase {

    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeProfileImageResult()
    }
}
