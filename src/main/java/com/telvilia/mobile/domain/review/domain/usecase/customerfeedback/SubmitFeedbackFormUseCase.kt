/*
 * Declares the Completable use case that submits a feedback form, carrying the target url, a JSON
 * body and a list of nullable interceptors.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback

import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.google.gson.JsonObject

interface SubmitFeedbackFormUseCase : CompletableUseCase<SubmitFeedbackFormUseCase.Params> {
    data class Params(
            val url: String,
            val body: JsonObject,
            val interceptors: List<AppLinkFlowInterceptor?>
    )
}
