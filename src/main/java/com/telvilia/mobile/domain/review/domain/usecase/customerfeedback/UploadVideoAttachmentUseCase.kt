/*
 * Declares a video upload use case that, unlike the Completable use cases here, returns Unit, so
 * invoke gives callers no completion or error signal.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.foundation.arch.UseCase

interface UploadVideoAttachmentUseCase : UseCase {
    data class Params(val video: ReviewVideoVO, val info: FileUploadInfoVO)

    operator fun invoke(params: Params)
}
