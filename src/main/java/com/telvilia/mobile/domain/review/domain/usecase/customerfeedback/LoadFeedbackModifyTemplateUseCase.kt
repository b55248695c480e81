/*
 * Declares the contract for loading a feedback modify template as a Completable use case, with
 * every input bundled into one Params value.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface LoadFeedbackModifyTemplateUseCase : CompletableUseCase<LoadFeedbackModifyTemplateUseCase.Params> {
    data class Params(
            val url: String,
            val reviewId: Long,
            val writeType: String,
            val entryPageName: String?,
            val interceptors: List<AppLinkFlowInterceptor?>
    )
}
