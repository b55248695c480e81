/*
 * Runs an AI chat session: it opens a remote session, pages older history into a locally stored
 * message list, and sends user messages before handing each exchange over to polling. Progress is
 * tracked in three state flows, one each for initialization, history paging and the active
 * interaction. Visible messages live in the local data source. Almost every public call launches
 * its own coroutine on the IO dispatcher and only logs failures, so callers never wait for a
 * result. Sending and history loading both need a Success initialization; without it they call
 * startChatSession, which then resumes a waiting draft or loads the first history page. Send and
 * poll coroutines share one replaceable job, so each new send cancels earlier ones.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.android.volley.NoConnectionError
import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO
import com.telvilia.mobile.common.data.datasource.aichat.AIChatRemoteDataSource
import com.telvilia.mobile.common.data.datasource.aichat.AIChatRemoteDataSourceImpl
import com.telvilia.mobile.common.data.datasource.aichat.AiChatLocalDataSource
import com.telvilia.mobile.common.domain.aichat.createAiMessagePart
import com.telvilia.mobile.common.domain.aichat.createUserMessagePart
import com.telvilia.mobile.common.domain.aichat.toTextChatMessageEntity
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.action.AddEntitiesToListData
import com.telvilia.mobile.common.dto.action.RemoveEntitiesFromList
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.mobile.common.dto.aichat.ChatHistoryLoadingPlaceholderEntity
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.dto.aichat.ChatLoadingIndicator
import com.telvilia.mobile.common.dto.aichat.FollowUpQuestionMessageEntity
import com.telvilia.mobile.common.dto.aichat.OnlyAllowedForLatestInteraction
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.member.service.MemberService
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class AIChatRepositoryImpl(
    private val localDataSource: AiChatLocalDataSource,
    private val remoteDataSource: AIChatRemoteDataSource,
    private val gsonProvider: CommonGsonProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val relativeTimeProvider: RelativeTimeProvider,
    private val memberService: MemberService
) : AIChatRepository {

    /**
     * Parent job of the send and status-check coroutines. sendInteractionMessagesToAI cancels and
     * replaces it on every send, and clearLocalStorage cancels it, which stops any send or status
     * check launched under it.
     */
    private var supervisorScope = SupervisorJob()
    /**
     * Session state: Idle until startChatSession runs, Loading while the remote session opens,
     * then Success holding the request id that send and history requests pass to the server.
     */
    private val initializationState: MutableStateFlow<ChatInitializationState> =
        MutableStateFlow(ChatInitializationState.Idle)
    /**
     * Paging state for history, carrying the next page token and the interaction ids loaded so
     * far; fetchChatHistory reads it to decide whether another page may be requested.
     */
    private val historyState: MutableStateFlow<ChatHistoryState> =
        MutableStateFlow(ChatHistoryState.Idle)
    /**
     * The current interaction, or null when none is in progress; its messages stay here rather
     * than in the stored list until the next draft moves them over.
     */
    private val interactionState: MutableStateFlow<ChatInteractionState?> = MutableStateFlow(null)

    /**
     * The history page load now running; fetchChatHistory starts no other load while it is active,
     * and clearLocalStorage cancels it.
     */
    private var fetchJob: Job? = null
    /**
     * Ids whose impression was already reported, held in memory only and not emptied by
     * clearLocalStorage.
     */
    private val interactionImpressionIds = mutableSetOf<String>()

    /**
     * Built on first use, when a draft's message parts are turned into a JSON tree for the request
     * body.
     */
    private val gson: Gson by lazy {
        gsonProvider.defaultGson
    }

    init {
        // Login, logout and sign-up each wipe the session, history, interaction and stored
        // messages, so no chat carries across an account change.
        memberService.addLoginStatusObserver(object : LoginStatusCallback {
            override fun onLogin() {
                clearLocalStorage()
            }

            override fun onLogout() {
                clearLocalStorage()
            }

            override fun onSignUp(method: String) {
                clearLocalStorage()
            }

            override fun onWithdraw() {
            }

        })
    }

    /**
     * Removes every loading placeholder from the stored list in a fire-and-forget coroutine whose
     * handler discards errors.
     */
    private fun removeChatLoadingPlaceholder() {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, _ -> }
        ).launch {
            localDataSource.updateMessageList { list ->
                list.filter { it !is ChatHistoryLoadingPlaceholderEntity }
            }
        }
    }

    private fun sendInteractionMessagesToAI(
        clientInteractionId: String,
        requestBody: Map<String, @JvmWildcard Any?>,
        currentInteractionMessages: List<CommonListEntity>,
        metadata: ChatInteractionState.InteractionMetadata
    ) {
        // With no Success session nothing is sent here. startChatSession runs instead, and once it
        // succeeds, resumeInteractionOrHistory sends the draft if the state is still
        // DraftMessagesAppended.
        val initializationSuccess = (initializationState.value as? ChatInitializationState.Success)
            ?: run {
                startChatSession()
                return
            }

        // Cancelling the old job first stops status checks still running for an earlier
        // interaction before this one starts.
        supervisorScope.cancel()
        supervisorScope = SupervisorJob()
        CoroutineScope(
            ioDispatcher +
                    supervisorScope +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                        // Any failure turns the interaction into FailedToSend with the same id,
                        // body and messages, so performNextStepForCurrentInteraction can resend
                        // it. failedCount grows by one per failure, for example from 0 to 1 on the
                        // first, and the end time is stamped.
                        val (errorCode, errorMessage) = buildErrorInfo(throwable)
                        interactionState.value = ChatInteractionState.FailedToSend(
                            clientInteractionId = clientInteractionId,
                            requestBody = requestBody,
                            chatLoadingIndicator = ChatLoadingIndicator(
                                "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                                null
                            ),
                            interactionMessages = currentInteractionMessages,
                            metadata = metadata.copy(
                                failedErrorCode = errorCode,
                                failedCount = metadata.failedCount + 1,
                                requestEndTimeStamp = relativeTimeProvider.getTime()
                            )
                        )
                        // Puts an error placeholder at the head of the list carrying the code and
                        // message from buildErrorInfo.
                        showChatLoadingPlaceholder(
                            AiChatError(
                                errorCode,
                                errorMessage
                            )
                        )
                    }
        ).launch {
            // Start time of this attempt, stored as lastResponseTimeStamp on both the Sending
            // state and the ScheduleNextPoll state.
            val requestStartTimeStamp = relativeTimeProvider.getTime()
            interactionState.value = ChatInteractionState.Sending(
                clientInteractionId = clientInteractionId,
                requestBody = requestBody,
                chatLoadingIndicator = ChatLoadingIndicator(
                    "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                    null
                ),
                interactionMessages = currentInteractionMessages,
                metadata = metadata.copy(
                    lastResponseTimeStamp = requestStartTimeStamp
                )
            )
            // Sends the body under the session's request id; getOrThrow turns a failed Result into
            // an exception that the handler above receives.
            val chatResponseDetails = remoteDataSource.sendMessage(
                requestBody = requestBody,
                interactionId = initializationSuccess.requestId,
                originClientSessionId = metadata.originClientSessionId,
                interactionOrigin = metadata.interactionOrigin,
            ).getOrThrow()
            // Persists the interaction id, polling URL and interval, the default loading
            // indicator, a polling count of 0 and the origin, so resumePendingPolling can pick
            // this interaction up again on a later history load.
            localDataSource.savePollingDetails(
                AiChatLocalDataSource.PollingDetails(
                    clientInteractionId,
                    chatResponseDetails.pollingUrl,
                    chatResponseDetails.pollIntervalSeconds,
                    0L,
                    null,
                    "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                    0,
                    metadata.interactionOrigin,
                )
            )
            // Hands over to polling: the server's URL and interval become the next poll, the count
            // starts at 0, and the polling URL is added to the metadata's list of response types.
            interactionState.value = ChatInteractionState.ScheduleNextPoll(
                clientInteractionId = clientInteractionId,
                nextPollingUrl = chatResponseDetails.pollingUrl,
                nextPollingIntervalInSeconds = chatResponseDetails.pollIntervalSeconds,
                chatLoadingIndicator = ChatLoadingIndicator(
                    "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                    null
                ),
                metadata = metadata.copy(
                    interactionResponseTypes = metadata.interactionResponseTypes.apply {
                        add(chatResponseDetails.pollingUrl)
                    },
                    lastResponseTimeStamp = requestStartTimeStamp
                ),
                interactionMessages = currentInteractionMessages,
                pollingCount = 0,
            )
        }
    }

    override fun startChatSession() {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            // A Loading or Success state makes the call do nothing, so repeated calls from the
            // send and history paths do not open a second session.
            if (initializationState.value !is ChatInitializationState.Loading &&
                initializationState.value !is ChatInitializationState.Success
            ) {
                initializationState.value = ChatInitializationState.Loading(
                    ChatLoadingIndicator(
                        "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                        null
                    )
                )
                // The list placeholder appears only when no interaction is active.
                if (interactionState.value == null) {
                    showChatLoadingPlaceholder(null)
                }

                // The returned id is kept in the Success state, and resumeInteractionOrHistory
                // then continues with whichever of draft or history is waiting.
                val response = remoteDataSource.initializeChat().getOrThrow()
                initializationState.value = ChatInitializationState.Success(
                    requestId = response
                )
                resumeInteractionOrHistory()
            }
        }
    }

    /**
     * Puts a single placeholder at the head of the stored list, carrying the given error, or null
     * for plain loading.
     */
    private fun showChatLoadingPlaceholder(error: AiChatError?) {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, _ -> }
        ).launch {
            localDataSource.updateMessageList {
                buildList {
                    // The new placeholder goes first, and any earlier placeholder is filtered out,
                    // so the list holds at most one.
                    add(ChatHistoryLoadingPlaceholderEntity(error))
                    it.filterTo(this) { entity ->
                        entity !is ChatHistoryLoadingPlaceholderEntity
                    }
                }
            }
        }
    }

    /**
     * Maps a failure to an error code, a message and a retry flag. An HttpNetworkError gives its
     * status code as text, for example 503 becomes "503". An AiChatApiError gives its own code and
     * message. Anything else gives an empty code and the throwable's message, or its stack trace
     * when the message is null. The flag is true only for an HttpNetworkError caused by a
     * NoConnectionError.
     */
    private fun buildErrorInfo(throwable: Throwable): Triple<String, String, Boolean> {
        val source = throwable
        val isHttpError = source is HttpNetworkError

        val errorCode = when {
            isHttpError -> (source as HttpNetworkError).statusCode.toString()
            source is AIChatRemoteDataSourceImpl.AiChatApiError -> source.errorCode
            else -> ""
        }

        val errorMessage = when (source) {
            is AIChatRemoteDataSourceImpl.AiChatApiError -> source.errorMessage
            else -> source.message ?: source.stackTraceToString()
        }

        val shouldRetry =
            isHttpError && (source as HttpNetworkError).cause is NoConnectionError

        return Triple(errorCode, errorMessage, shouldRetry)
    }

    /**
     * Loads one history page. A null position means the initial load; a position means a scroll
     * request, which fetches only when the user nears the top of the last loaded page.
     */
    override fun fetchChatHistory(topVisibleMessagePosition: Int?) {
        val initializationStateValue = (initializationState.value as? ChatInitializationState.Success)
            ?: run {
                startChatSession()
                return
            }
        val historyStateValue = historyState.value
        // Chooses whether to fetch, and with which token and loaded ids. Failed retries its own
        // token, Idle fetches the first page only on the initial load, and Loaded fetches the next
        // page. Loading and ReachedEndOfChatHistory never fetch.
        val (shouldStartFetch, pageToken, interactionIds) = when (historyStateValue) {
            is ChatHistoryState.Failed -> Triple(
                true,
                historyStateValue.token,
                historyStateValue.interactionIdsLoadedSoFar
            )

            is ChatHistoryState.Idle -> if (topVisibleMessagePosition == null) {
                Triple(true, null, emptyList<String>())
            } else {
                Triple(false, null, emptyList<String>())
            }

            is ChatHistoryState.Loaded -> {
                if (topVisibleMessagePosition == null || historyStateValue.historyMessages.isEmpty()) {
                    Triple(
                        true,
                        historyStateValue.nextPageToken,
                        historyStateValue.interactionIdsLoadedSoFar
                    )
                } else {
                    // The scroll trigger sits at half the last page. With 20 history messages the
                    // count is 10, so a top visible position of 4 fetches the next page and a
                    // position of 12 does not.
                    val count = historyStateValue.historyMessages.size / 2
                    Triple(
                        topVisibleMessagePosition < count,
                        historyStateValue.nextPageToken,
                        historyStateValue.interactionIdsLoadedSoFar
                    )
                }
            }

            is ChatHistoryState.Loading -> Triple(
                false,
                null,
                historyStateValue.interactionIdsLoadedSoFar
            )

            is ChatHistoryState.ReachedEndOfChatHistory -> Triple(
                false,
                null,
                historyStateValue.interactionIdsLoadedSoFar
            )
        }

        // Prevents two page loads from running at once.
        if (!shouldStartFetch || (fetchJob?.isActive == true)) {
            return
        }

        // A failed load replaces the loading row with an error placeholder at the head of the
        // list.
        fetchJob = CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                        val (errorCode, errorMessage) = buildErrorInfo(throwable)
                        showChatLoadingPlaceholder(AiChatError(errorCode, errorMessage))
                    }
        ).launch {
            // Shows the loading row while the page is requested; the Loading state makes later
            // calls skip fetching until this one finishes.
            showChatLoadingPlaceholder(null)
            historyState.value = ChatHistoryState.Loading(pageToken, interactionIds)
            val historyResponse = remoteDataSource.fetchChatHistory(
                requestId = initializationStateValue.requestId,
                pageToken = pageToken
            ).getOrThrow()
            // Removes the placeholder before the page's entities are inserted.
            removeChatLoadingPlaceholder()
            // An empty entity list is handled the same as no list.
            val historyEntities = historyResponse.entityList?.takeIf(List<CommonListEntity>::isNotEmpty)

            // Interaction ids sent with this page in the extra data map; a missing value gives an
            // empty list.
            val interactionIdsInResponse =
                (historyResponse.extraDataMap?.get(ExtraDataType.INTERACTION_IDS.value) as? List<String>).orEmpty()
            // When the active interaction appears in the loaded history, it is no longer tracked
            // as active.
            if (interactionIdsInResponse.contains(interactionState.value?.clientInteractionId)) {
                interactionState.value = null
            }

            // This page's ids come first, followed by those from earlier pages.
            val combinedInteractionIds = buildList {
                addAll(interactionIdsInResponse)
                addAll(interactionIds)
            }

            // Paging goes on only when the server returned a next key and a non-empty page; a
            // missing key or an empty page ends the history.
            if (historyResponse.nextPageKey != null && historyEntities != null) {
                historyState.value = ChatHistoryState.Loaded(
                    nextPageToken = historyResponse.nextPageKey,
                    historyMessages = historyEntities,
                    interactionIdsLoadedSoFar = combinedInteractionIds
                )
            } else {
                historyState.value = ChatHistoryState.ReachedEndOfChatHistory(
                    combinedInteractionIds
                )
            }

            if (historyEntities?.isNotEmpty() == true) {
                // Older history goes in front of the messages already shown
                localDataSource.updateMessageList { existingMessageList ->
                    existingMessageList.apply { addAll(0, historyEntities) }
                }
            }

            // Only the initial load resumes a saved poll. interactionIds is empty when this was
            // the first page, and that asks the server for all of the interaction's messages.
            if (topVisibleMessagePosition == null) {
                resumePendingPolling(interactionIds.isEmpty())
            }

            // While more pages remain, a placeholder stays at the top as the next page's loading
            // row.
            if (chatHistoryStateFlow.value !is ChatHistoryState.ReachedEndOfChatHistory) {
                showChatLoadingPlaceholder(null)
            }
        }
    }

    /**
     * Restarts polling for an interaction whose details a send persisted; it does nothing when no
     * details are saved.
     */
    private fun resumePendingPolling(useReturnAllMessagesQuery: Boolean) {
        val details = localDataSource.getPendingPollingDetails() ?: return
        // When the flag is set, the active state is cleared and returnAllMessages=true is added to
        // the URL; if that call yields null, the stored URL is used unchanged.
        val pollingUrl = if (useReturnAllMessagesQuery) {
            interactionState.value = null
            UrlUtil.appendQueryParam(details.pollingUrl, "returnAllMessages", "true")
        } else {
            details.pollingUrl
        }

        // The resumed poll has an interval of 0, the saved count, and the saved loading indicator
        // and message, falling back to the default indicator URL. Its metadata holds only the
        // origin, and it has no interaction messages.
        val state = ChatInteractionState.ScheduleNextPoll(
            clientInteractionId = details.clientInteractionId,
            nextPollingUrl = pollingUrl ?: details.pollingUrl,
            nextPollingIntervalInSeconds = 0,
            chatLoadingIndicator = ChatLoadingIndicator(
                details.loadingIndicator
                    ?: "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                details.loadingMessage
            ),
            pollingCount = details.pollingCount,
            metadata = ChatInteractionState.InteractionMetadata(
                interactionOrigin = details.interactionOrigin,
            ),
            interactionMessages = emptyList(),
        )
        interactionState.value = state
    }

    /**
     * Runs once the session has opened. A waiting draft is sent first; otherwise the first history
     * page loads, but only if history is still Idle.
     */
    private fun resumeInteractionOrHistory() {
        if (interactionState.value is ChatInteractionState.DraftMessagesAppended) {
            performNextStepForCurrentInteraction()
        } else {
            if (historyState.value is ChatHistoryState.Idle) {
                fetchChatHistory(null)
            }
        }
    }

    /**
     * Launched under the send job, so the next send or a reset cancels it; any failure shows an
     * error placeholder.
     */
    private fun fetchStatusOfInteraction(
        clientInteractionId: String,
        pollingIntervalSeconds: Int,
        pollingUrl: String,
        chatLoadingIndicator: ChatLoadingIndicator,
        currentInteractionMessages: List<CommonListEntity>,
        metadata: ChatInteractionState.InteractionMetadata,
    ) {
        CoroutineScope(
            supervisorScope +
                    ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                        val (errorCode, errorMessage) = buildErrorInfo(throwable)
                        showChatLoadingPlaceholder(AiChatError(errorCode, errorMessage))
                    }
        ).launch {
            // Only when lastResponseTimeStamp is 0 are the interaction's messages appended to the
            // end of the stored list.
            if (metadata.lastResponseTimeStamp == 0L) {
                localDataSource.updateMessageList {
                    it + currentInteractionMessages
                }
            }
        }
    }

    /**
     * Inserts the data's widgets relative to an anchor widget and reports whether the list
     * changed. No widgets returns false. A null anchor id also returns false unless
     * usePositionOnMissingAnchor is set.
     */
    private fun insertUWidgetEntities(
        messageList: MutableList<CommonListEntity>,
        data: AddEntitiesToListData,
        usePositionOnMissingAnchor: Boolean,
    ): Boolean {
        val uWidgets = data.uWidgets ?: return false
        val newEntities = uWidgets.map { UWidgetEntity(it) }
        val anchorWidgetId = data.anchorWidgetId
        if (anchorWidgetId == null && !usePositionOnMissingAnchor) {
            return false
        }
        // Looks up the first widget whose id matches the anchor. With the anchor at index 3, the
        // widgets go to index 3 for "BEFORE" and to index 4 for any other value, including null.
        var insertIndex = if (anchorWidgetId != null) {
            messageList.indexOfFirst { entity ->
                entity is UWidgetEntity && entity.widget?.widgetId == anchorWidgetId
            }
        } else {
            -1
        }
        // Without a matching anchor the widgets go to the end of the list
        if (insertIndex == -1) {
            insertIndex = messageList.size
        } else if (data.insertPosition != "BEFORE") {
            insertIndex++
        }
        // coerceIn keeps the index within 0 to the list size.
        messageList.addAll(insertIndex.coerceIn(0, messageList.size), newEntities)
        return true
    }

    /**
     * Records the id in the in-memory set that isInteractionImpressionReported checks.
     */
    override fun markInteractionImpressionReported(id: String) {
        interactionImpressionIds.add(id)
    }

    override fun isInteractionImpressionReported(id: String): Boolean {
        return interactionImpressionIds.contains(id)
    }

    /**
     * Starts a new interaction from message parts and sends it right away if the session is
     * already open.
     */
    override fun appendDraftMessagesForInteraction(
        messages: List<TextAIChatMessagePartVO>,
        interactionOrigin: AiChatInteractionOrigin,
        originClientSessionId: String?
    ) {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            // A fresh random id links the request body, the interaction state and later history
            // ids.
            val clientInteractionId = UUID.randomUUID().toString()
            val requestBody = mutableMapOf<String, Any>()
            requestBody["clientInteractionId"] = clientInteractionId
            // The message parts are serialized with the shared Gson into a JSON tree for the
            // request body.
            requestBody["message"] = gson.toJsonTree(messages)
            val draftMessages = messages.map { it.toTextChatMessageEntity() }

            // The previous interaction's messages move into the stored list here. Entities marked
            // OnlyAllowedForLatestInteraction are stripped from both the stored list and the moved
            // messages, so only the new interaction can carry them.
            val pendingInteractionMessages =
                activeInteractionStateFlow.value?.interactionMessages.orEmpty()
            localDataSource.updateMessageList { currentChatList ->
                currentChatList.filterNot { entity ->
                    entity is OnlyAllowedForLatestInteraction
                } + pendingInteractionMessages.filterNot { entity ->
                    entity is OnlyAllowedForLatestInteraction
                }
            }
            // The draft waits in this state. Without an open session it is sent later by
            // startChatSession's resume step.
            interactionState.value = ChatInteractionState.DraftMessagesAppended(
                clientInteractionId = clientInteractionId,
                requestBody = requestBody,
                chatLoadingIndicator = ChatLoadingIndicator(
                    "https://image10.coupangcdn.com/image/coupang/search/chat/ic_chat_loading_LLM_xxxhdpi.gif",
                    null
                ),
                interactionMessages = draftMessages,
                metadata = ChatInteractionState.InteractionMetadata(
                    interactionOrigin = interactionOrigin,
                    requestStartTimeStamp = relativeTimeProvider.getTime(),
                    originClientSessionId = originClientSessionId,
                ),
            )
            if (initializationState.value is ChatInitializationState.Success) {
                performNextStepForCurrentInteraction()
            }
        }
    }

    /**
     * Advances the active interaction by one step. Failed sends and new drafts are sent, and
     * scheduled or failed polls get a status check. The other states do nothing beyond an optional
     * debug log.
     */
    override fun performNextStepForCurrentInteraction() {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            when (val currentInteractionState = activeInteractionStateFlow.value) {
                is ChatInteractionState.FailedToSend -> sendInteractionMessagesToAI(
                    clientInteractionId = currentInteractionState.clientInteractionId,
                    requestBody = currentInteractionState.requestBody,
                    currentInteractionMessages = currentInteractionState.interactionMessages,
                    metadata = currentInteractionState.metadata,
                )

                is ChatInteractionState.FailedToPoll -> {
                    fetchStatusOfInteraction(
                        clientInteractionId = currentInteractionState.clientInteractionId,
                        pollingIntervalSeconds = currentInteractionState.pollingIntervalSeconds,
                        pollingUrl = currentInteractionState.pollingUrl,
                        chatLoadingIndicator = currentInteractionState.chatLoadingIndicator,
                        currentInteractionMessages = currentInteractionState.interactionMessages,
                        metadata = currentInteractionState.metadata,
                    )
                }

                is ChatInteractionState.Completed -> L.d(
                    "AIChatRepositoryImpl",
                    "Interaction is already completed, Next step call is not expected"
                )

                is ChatInteractionState.DraftMessagesAppended -> {
                    sendInteractionMessagesToAI(
                        clientInteractionId = currentInteractionState.clientInteractionId,
                        requestBody = currentInteractionState.requestBody,
                        currentInteractionMessages = currentInteractionState.interactionMessages,
                        metadata = currentInteractionState.metadata,
                    )
                }

                is ChatInteractionState.Polling -> {}
                is ChatInteractionState.ScheduleNextPoll -> {
                    fetchStatusOfInteraction(
                        clientInteractionId = currentInteractionState.clientInteractionId,
                        pollingIntervalSeconds = currentInteractionState.nextPollingIntervalInSeconds,
                        pollingUrl = currentInteractionState.nextPollingUrl,
                        chatLoadingIndicator = currentInteractionState.chatLoadingIndicator,
                        currentInteractionMessages = currentInteractionState.interactionMessages,
                        metadata = currentInteractionState.metadata,
                    )
                }

                is ChatInteractionState.Sending -> {
                    L.d(
                        "AIChatRepositoryImpl",
                        "Interaction is already completed, Next step call is not expected"
                    )
                }

                null -> {}
            }
        }
    }

    /**
     * Turns a chosen follow-up into a new interaction, first removing every follow-up question
     * entity from the stored list.
     */
    override fun startNewInteractionForFollowupQuestion(
        selectedQuestion: String,
        selectedOptions: List<String>,
        originClientSessionId: String?,
    ) {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            localDataSource.updateMessageList { currentMessages ->
                currentMessages.filterNot { entity ->
                    entity is FollowUpQuestionMessageEntity
                }
            }

            val draftMessageParts = mutableListOf<TextAIChatMessagePartVO>()
            // With no options, the question becomes the user's message. With options, the question
            // is recorded as an AI message and the options as one user message, for example
            // ["Red", "Blue"] becomes "Red, Blue".
            if (selectedOptions.isEmpty()) {
                draftMessageParts += selectedQuestion.createUserMessagePart()
            } else {
                draftMessageParts += selectedQuestion.createAiMessagePart()
                draftMessageParts += selectedOptions.joinToString(", ").createUserMessagePart()
            }

            // Launches its own coroutine, so the new draft is built after the removal above has
            // been requested.
            appendDraftMessagesForInteraction(
                messages = draftMessageParts,
                interactionOrigin = AiChatInteractionOrigin.FOLLOW_UP_QUESTION,
                originClientSessionId = originClientSessionId,
            )
        }
    }

    /**
     * Inserts widgets into a copy of the stored list. Because the position fallback is off, data
     * with no anchor id leaves the contents unchanged, while an anchor id that matches nothing
     * adds the widgets at the end.
     */
    override fun addUWidgetEntities(data: AddEntitiesToListData) {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            localDataSource.updateMessageList { messageList ->
                val mutableList = messageList.toMutableList()
                insertUWidgetEntities(
                    messageList = mutableList,
                    data = data,
                    usePositionOnMissingAnchor = false,
                )
                mutableList
            }
        }
    }

    /**
     * Removes widgets by id from only one place: the active interaction's messages when any of
     * them match, otherwise the stored list. A null id list matches nothing.
     */
    override fun removeUWidgetEntities(data: RemoveEntitiesFromList) {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            val activeState = activeInteractionStateFlow.value
            val activeInteractionMessages = activeState?.interactionMessages.orEmpty()
            val containsRemovedWidget = activeInteractionMessages.any { entity ->
                entity is UWidgetEntity &&
                        data.widgetIds?.contains(entity.widget?.widgetId) == true
            }
            if (containsRemovedWidget) {
                val updatedMessages = activeInteractionMessages.filterNot { entity ->
                    entity is UWidgetEntity &&
                            data.widgetIds?.contains(entity.widget?.widgetId) == true
                }

                // Each state subtype is copied with the filtered messages, so the interaction
                // keeps its step, id and metadata.
                activeInteractionStateFlow.value = when (activeState) {
                    is ChatInteractionState.Sending -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    is ChatInteractionState.ScheduleNextPoll -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    is ChatInteractionState.DraftMessagesAppended -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    is ChatInteractionState.FailedToSend -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    is ChatInteractionState.FailedToPoll -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    is ChatInteractionState.Polling -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    is ChatInteractionState.Completed -> activeState.copy(
                        interactionMessages = updatedMessages
                    )

                    null -> null
                }
            } else {
                localDataSource.updateMessageList { messageList ->
                    messageList.filterNot { entity ->
                        entity is UWidgetEntity &&
                                data.widgetIds?.contains(entity.widget?.widgetId) == true
                    }
                }
            }
        }
    }

    /**
     * Exposes the backing mutable flows directly, so callers can also write them;
     * removeUWidgetEntities writes through this one.
     */
    override val activeInteractionStateFlow: MutableStateFlow<ChatInteractionState?>
        get() = interactionState

    override val chatHistoryStateFlow: MutableStateFlow<ChatHistoryState>
        get() = historyState

    override val chatInitializationStateFlow: MutableStateFlow<ChatInitializationState>
        get() = initializationState

    /**
     * The visible message list comes straight from the local data source, which every update above
     * modifies.
     */
    override fun getChatListFlow(): StateFlow<List<CommonListEntity>> {
        return localDataSource.getChatMessageStateFlow()
    }

    override suspend fun hasUserSentAnyMessageBefore(): Boolean {
        return localDataSource.hasUserSentAnyMessageBefore()
    }

    /**
     * clearLocalStorage resets this flag to false.
     */
    override suspend fun setUserHasSentMessage(sent: Boolean) {
        localDataSource.setUserHasSentMessage(sent)
    }

    /**
     * Resets everything to a fresh start. The states return to null or Idle, the history load and
     * the send and poll work are cancelled, and the saved polling details, message list and sent
     * flag are cleared.
     */
    override fun clearLocalStorage() {
        CoroutineScope(
            ioDispatcher +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsWrapper.logException(throwable)
                    }
        ).launch {
            interactionState.value = null
            historyState.value = ChatHistoryState.Idle
            initializationState.value = ChatInitializationState.Idle
            fetchJob?.cancel()
            supervisorScope.cancel()
            localDataSource.clearPollingDetails()
            localDataSource.updateMessageList { emptyList() }
            localDataSource.setUserHasSentMessage(false)
        }
    }

    /**
     * Passes the feedback straight to the remote data source and returns its Result unchanged.
     */
    override suspend fun submitUserFeedback(
        requestId: String?,
        request: Any?
    ): Result<Unit> {
        return remoteDataSource.submitUserFeedback(requestId, request)
    }

    companion object
}
