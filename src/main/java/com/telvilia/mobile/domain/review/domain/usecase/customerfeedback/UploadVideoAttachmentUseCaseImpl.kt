/*
 * Forwards the video and its upload info to AttachmentRepository and returns nothing, so any
 * result handling stays with the repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.AttachmentRepository

class UploadVideoAttachmentUseCaseImpl(
        private val repository: AttachmentRepository
) : UploadVideoAttachmentUseCase {
    override fun invoke(params: UploadVideoAttachmentUseCase.Params) {
        repository.uploadVideoAttachment(params.video, params.info)
    }
}
