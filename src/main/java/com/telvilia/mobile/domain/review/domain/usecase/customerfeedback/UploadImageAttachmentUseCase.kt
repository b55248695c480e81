/*
 * Declares the image upload use case, whose Params admit a null or empty url and parameter name
 * that the implementation rejects.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface UploadImageAttachmentUseCase : CompletableUseCase<UploadImageAttachmentUseCase.Params> {
    data class Params(
            val url: String?,
            val parameterName: String?,
            val type: FeedbackTemplateType,
            val images: List<ImageAttachmentVO>,
            val progressHandler: NetworkProgressHandler
    )

    /**
     * EmptyParamsError is a singleton Throwable, so callers can match it by identity or with an is
     * check.
     */
    sealed class Fail: Throwable() {
        object EmptyParamsError: Fail()
    }
}
