/*
 * Fetches AI chat data over the network: replies from a given url, paged chat history, a new chat
 * session id, message sending and feedback submission. Each method builds a request on the
 * injected network client, adds headers from the provider, keeps the auth check on, and maps the
 * parsed response inside awaitMappedRequest into a Result. Sending a message yields polling
 * parameters rather than a reply, and fetchReplyFromAI reports its failures as interaction-polling
 * errors. Failed or incomplete responses become typed AiChatError values that carry the server's
 * code and message.
 */
package com.telvilia.mobile.common.data.datasource.aichat

import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.mobile.common.dto.aichat.ChatResponsePollingParams
import com.telvilia.mobile.common.dto.aichat.ChatSendMessageResponseJson
import com.telvilia.mobile.common.dto.aichat.ChatSessionResponseJson
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.awaitMappedRequest

class AIChatRemoteDataSourceImpl(
    private val coupangNetwork: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
) : AIChatRemoteDataSource {
    /**
     * The url is used as given, with no query parameters added here.
     */
    override suspend fun fetchReplyFromAI(url: String): Result<DealListVO> {
        return coupangNetwork
            .get(url, JsonDealList::class.java)
            .addHeaders(networkUtilProvider.createHeaderInfo())
            .excludeAuthCheck(false)
            .awaitMappedRequest {
                val rdata = it.rdata
                when {
                    // Success alone is not enough: a successful response with no data also falls
                    // through to the error branch.
                    it.isSuccess && rdata != null -> rdata

                    else ->
                        throw AiChatError.InteractionPollingError.OtherError(
                            rCode = it.getrCode(),
                            rMessage = it.getrMessage(),
                        )
                }
            }
    }

    override suspend fun fetchChatHistory(
        sessionId: String,
        nextPageToken: String?,
    ): Result<DealListVO> {
        // A null nextPageToken leaves that parameter out, so only sessionId is sent.
        val url =
            UrlUtil.appendQueryParameters(
                "/modular/v1/endpoints/12842/api/v1/chat/history",
                mutableMapOf<String, String>().apply {
                    put("sessionId", sessionId)
                    nextPageToken?.let {
                        put("nextPageToken", it)
                    }
                },
            )
        return coupangNetwork
            .get(url, JsonDealList::class.java)
            .addHeaders(networkUtilProvider.createHeaderInfo())
            .excludeAuthCheck(false)
            .awaitMappedRequest {
                val rdata = it.rdata
                when {
                    it.isSuccess && rdata != null -> rdata

                    else ->
                        throw AiChatError.ChatHistoryError.OtherError(
                            rCode = it.getrCode(),
                            rMessage = it.getrMessage(),
                        )
                }
            }
    }

    /**
     * Starts a chat session and returns only its session id.
     */
    override suspend fun initializeChat(): Result<String> {
        val url = "/modular/v1/endpoints/12810/api/v1/chat/start"
        return coupangNetwork
            .post(url, ChatSessionResponseJson::class.java)
            .excludeAuthCheck(false)
            .addHeaders(networkUtilProvider.createHeaderInfo())
            .awaitMappedRequest { response ->
                val sessionId = response.rdata?.sessionId
                when {
                    // An empty session id is treated as a failure, just like a null one, so
                    // callers never receive a blank id.
                    response.isSuccess && !sessionId.isNullOrEmpty() -> sessionId
                    else ->
                        throw AiChatError.ChatInitializationError.OtherError(
                            rCode = response.getrCode(),
                            rMessage = response.getrMessage(),
                        )
                }
            }
    }

    override suspend fun sendMessage(
        params: Map<String, String>,
        chatSessionId: String,
        clientSessionId: String?,
        origin: AiChatInteractionOrigin,
    ): Result<ChatResponsePollingParams> {
        // The request body starts as a copy of params, so the caller's map is not modified.
        val url = "/modular/v1/endpoints/12809/api/v1/chat/sendMessage"
        val requestBody =
            params.toMutableMap().apply {
                // These three keys are put last, so they overwrite any entries of the same name
                // already in params.
                put("chatSessionId", chatSessionId)
                // A null clientSessionId is sent as an empty string rather than being left out.
                put("clientSessionId", clientSessionId.orEmpty())
                put("origin", origin.name)
            }

        return coupangNetwork
            .post(url, ChatSendMessageResponseJson::class.java)
            .addHeaders(networkUtilProvider.createHeaderInfo())
            .setBody(requestBody)
            .excludeAuthCheck(false)
            .awaitMappedRequest { response ->
                val rData = response.rData
                // The default of 1 applies only when the data is present but has no interval; if
                // the data itself is null, the check below fails anyway.
                val pollIntervalSeconds = rData?.pollIntervalSeconds ?: 1
                val pollingUrl = rData?.pollUrl
                when {
                    // All four conditions must hold; for example, an interval of 0 or a blank poll
                    // url makes the call fail with SendMessageError even if the server reports
                    // success.
                    response.isSuccess && rData != null && !pollingUrl.isNullOrEmpty() && pollIntervalSeconds > 0 ->
                        ChatResponsePollingParams(
                            pollingUrl = pollingUrl,
                            pollIntervalSeconds = pollIntervalSeconds,
                            pollingCount = 1,
                        )

                    else ->
                        throw AiChatError.SendMessageError.OtherError(
                            rCode = response.getrCode(),
                            rMessage = response.getrMessage(),
                        )
                }
            }
    }

    /**
     * The body is passed through untouched and may be null.
     */
    override suspend fun submitUserFeedback(
        url: String,
        body: Any?,
    ): Result<Boolean> {
        // The result is the response's own success flag, so an unsuccessful reply becomes false
        // inside a successful Result rather than an error, unlike the other calls.
        return coupangNetwork
            .post(url, JsonResponse::class.java)
            .setBody(body)
            .addHeaders(networkUtilProvider.createHeaderInfo())
            .excludeAuthCheck(false)
            .awaitMappedRequest(JsonResponse::isSuccess)
    }

    data class AiChatApiError(
        val errorCode: String,
        val errorMessage: String,
    ) : Throwable()

    companion object
}
