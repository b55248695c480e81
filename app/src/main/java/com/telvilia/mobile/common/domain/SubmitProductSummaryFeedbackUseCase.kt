/*
 * Declares a completable use case whose parameter carries a feedback URL and a feedback data map,
 * both nullable.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface SubmitProductSummaryFeedbackUseCase : CompletableUseCase<SubmitProductSummaryFeedbackUseCase.Param> {

    data class Param(
        val feedbackUrl: String?,
        val feedbackData: Map<String, Any>?,
    )
}
