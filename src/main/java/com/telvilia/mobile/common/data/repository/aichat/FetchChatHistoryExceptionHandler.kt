/*
 * Handles an uncaught failure while fetching chat history. It logs the exception, reduces it to a
 * ChatHistoryError, and publishes a Failed history state that keeps the token and the messages
 * shown so far. It then asks the repository to show the loading placeholder for that error.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatError.ChatHistoryError
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * fetchChatHistory 의 예외처리를 담당합니다.
 *
 * @property repository [AIChatRepositoryImpl]
 * @property token [String] 채팅 토큰
 * @property messages [List] 지금까지 보여졌던 채팅 내용
 */
internal class FetchChatHistoryExceptionHandler(
    private val repository: AIChatRepositoryImpl,
    private val token: String,
    private val messages: List<CommonListEntity>,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)

        // The error info is worked out once and used for both the network check and any wrapped
        // error.
        val (responseCode, errorMessage, isNetworkError) = repository.buildErrorInfoFor(exception)

        // A network failure always becomes NetworkError, whatever its type. Other exceptions pass
        // through if they are already a ChatHistoryError; anything else is wrapped with the
        // response code and message.
        val actualError = if (isNetworkError) {
            ChatHistoryError.NetworkError()
        } else {
            exception as? ChatHistoryError
                ?: ChatHistoryError.OtherError(
                    errorCode = responseCode,
                    errorMessage = errorMessage,
                )
        }

        repository.historyState.value = ChatHistoryState.Failed(
            error = actualError,
            token = token,
            messages = messages,
        )

        // This runs after the Failed state is set, so the placeholder reflects the same error.
        repository.showChatLoadingPlaceholderFor(actualError)
    }
}
