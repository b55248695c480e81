/*
 * Declares the completable use case for sending product summary feedback, and its Param allows
 * both a null URL and null data.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface SubmitProductSummaryFeedbackUseCase : CompletableUseCase<SubmitProductSummaryFeedbackUseCase.Param> {
    data class Param(
        val feedbackUrl: String?,
        val feedbackData: Map<*, *>?,
    )
}
