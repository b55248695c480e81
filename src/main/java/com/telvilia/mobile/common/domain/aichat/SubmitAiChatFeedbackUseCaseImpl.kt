/*
 * Builds a feedback payload from the optional default payload plus the user's choice, text and
 * session id, then submits it through the repository to the feedback URL.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import com.telvilia.mobile.common.dto.aichat.SubmitFeedbackInfo

class SubmitAiChatFeedbackUseCaseImpl(
    aiChatRepository: AIChatRepository
) : SubmitAiChatFeedbackUseCase {

    private val repository = aiChatRepository

    override suspend fun invoke(
        selectedOption: String?,
        feedbackInputText: String?,
        clientSessionId: String?,
        feedbackInfo: SubmitFeedbackInfo
    ): Result<Unit> {
        // A missing URL returns a failure Result without calling the repository.
        val url = feedbackInfo.url ?: return Result.failure(IllegalArgumentException("Feedback URL is null"))

        val payloadMap = mutableMapOf<String, Any?>()
        feedbackInfo.defaultPayload?.let { payloadMap.putAll(it) }

        // These keys are written after the defaults, so they replace any default entries with the
        // same name; a null argument becomes an empty string, e.g. a null selection is stored as
        // "".
        payloadMap["selectedOption"] = selectedOption ?: ""
        payloadMap["feedbackInputText"] = feedbackInputText ?: ""
        payloadMap["clientSessionId"] = clientSessionId ?: ""

        return repository.submitUserFeedback(url, payloadMap)
    }
}
