/*
 * Validates the image upload inputs, then delegates to AttachmentRepository; invalid inputs become
 * an errored Completable rather than a thrown exception, so failure reaches the subscriber.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.AttachmentRepository
import io.reactivex.rxjava3.core.Completable

class UploadImageAttachmentUseCaseImpl(
        private val repository: AttachmentRepository
) : UploadImageAttachmentUseCase {
    override fun invoke(params: UploadImageAttachmentUseCase.Params): Completable {
        // Both the url and the parameter name must be non-empty before uploading
        val url = params.url.takeUnless { it.isNullOrEmpty() } ?: return Completable.error(UploadImageAttachmentUseCase.Fail.EmptyParamsError)
        // For an empty parameterName, takeUnless yields null, so the elvis returns the
        // EmptyParamsError Completable before any repository call.
        val param = params.parameterName.takeUnless { it.isNullOrEmpty() } ?: return Completable.error(UploadImageAttachmentUseCase.Fail.EmptyParamsError)
        // At this point url and param are smart-cast to non-null String; images may still be an
        // empty list.
        return repository.uploadImageAttachment(url, param, params.type, params.images, params.progressHandler)
    }
}
