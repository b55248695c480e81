/*
 * Exposes the image-upload Observable from AttachmentRepository, the same repository
 * UploadImageAttachmentUseCaseImpl calls; the VoidRequest argument is ignored and the stream is
 * returned unchanged.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.AttachmentRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeImageAttachmentUploadUseCaseImpl(
        private val repository: AttachmentRepository
) : SubscribeImageAttachmentUploadUseCase {
    override fun invoke(params: VoidRequest): Observable<*> {
        return repository.subscribeImageAttachmentUpload()
    }
}
