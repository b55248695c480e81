/*
 * Backs an AI chat bottom sheet by merging the stored chat list, the in-progress interaction and
 * three status flows into one message list state, a loading flag and a sheet flag for the UI. The
 * opening data stored in SavedStateHandle under KEY_OPEN_AI_BOTTOM_SHEET_DATA supplies the client
 * session id and the first event sent to AiChatEventHandlerUseCase. User actions such as sending,
 * retrying, follow-up answers, entity edits, feedback and history loading are each turned into a
 * launched call on a worker context. Most of those coroutines run on the IO dispatcher and send
 * uncaught errors to Crashlytics.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase
import com.telvilia.mobile.common.domain.aichat.GetInitialEventAfterOpeningBottomSheetUseCase
import com.telvilia.mobile.common.domain.aichat.ObserveAIChatListUseCase
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatHistoryUseCase
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForChatInitializationUseCase
import com.telvilia.mobile.common.domain.aichat.ObserveStatusForCurrentInteractionUseCase
import com.telvilia.mobile.common.domain.aichat.SubmitAiChatFeedbackUseCase
import com.telvilia.mobile.common.domain.aichat.createUserMessagePart
import com.telvilia.mobile.common.dto.action.AddEntitiesToListData
import com.telvilia.mobile.common.dto.action.CoupangSchemeDataToAppendActionVO
import com.telvilia.mobile.common.dto.action.RemoveEntitiesFromList
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionEntity
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO
import com.telvilia.mobile.common.dto.aichat.SubmitFeedbackInfo
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class AIChatBottomSheetViewModel @Inject constructor(
    private val observeAIChatListUseCase: ObserveAIChatListUseCase,
    private val aiChatEventHandlerUseCase: AiChatEventHandlerUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val getInitialEventAfterOpeningBottomSheetUseCase: GetInitialEventAfterOpeningBottomSheetUseCase,
    observeStatusForCurrentInteractionUseCase: ObserveStatusForCurrentInteractionUseCase,
    observeStatusForChatInitializationUseCase: ObserveStatusForChatInitializationUseCase,
    observeStatusForChatHistoryUseCase: ObserveStatusForChatHistoryUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val schemeHandler: SchemeHandler,
    private val submitAiChatFeedbackUseCase: SubmitAiChatFeedbackUseCase
) : AutoDisposeViewModel() {

    /**
     * Equality is by message list and scroll behavior only, so assigning an equal state to the
     * backing MutableStateFlow emits nothing new.
     */
    class ChatMessageListState(
        val messageList: List<ChatMessagePartVO>,
        val scrollBehavior: ScrollBehavior = ScrollBehavior.DO_NOT_SCROLL
    ) {
        /**
         * The collectors below pick SMOOTH_SCROLL_TO_TOP_OF_LATEST_INTERACTION or
         * IMMEDIATE_SCROLL_TO_TOP_OF_LATEST_INTERACTION, and DO_NOT_SCROLL is the default for a
         * new state.
         */
        enum class ScrollBehavior {
            DO_NOT_SCROLL,
            SMOOTH_SCROLL_TO_TOP_OF_LATEST_INTERACTION,
            IMMEDIATE_SCROLL_TO_TOP_OF_LATEST_INTERACTION,
            SCROLL_TO_BOTTOM_OF_CONVERSATION
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is ChatMessageListState && messageList == other.messageList && scrollBehavior == other.scrollBehavior)
        }

        /**
         * Built from the same two fields that equals compares, so equal states always hash the
         * same.
         */
        override fun hashCode(): Int = messageList.hashCode() * 31 + scrollBehavior.hashCode()

        override fun toString(): String = "ChatMessageListState(messageList=$messageList, scrollBehavior=$scrollBehavior)"
    }

    companion object {
        /**
         * Read both when the sheet is set up and when a scheme action gets a searchId appended.
         */
        const val KEY_OPEN_AI_BOTTOM_SHEET_DATA = "openBottomSheetData"
    }

    // IO 디스패처에 예외를 Crashlytics 로 기록하는 핸들러를 더한 컨텍스트
    private fun workerContext(): CoroutineContext {
        // A new handler is made on each call, and any coroutine launched with it passes uncaught
        // exceptions to logError rather than to the default handler.
        return ioDispatcher + CoroutineExceptionHandler { _, throwable -> logError(throwable) }
    }

    /**
     * True while any of the three status flows reports Initializing, despite the "opened" name.
     */
    private val _sheetOpened = MutableStateFlow(false)
    val sheetOpened: StateFlow<Boolean> = _sheetOpened

    private val _chatMessageListState =
        MutableStateFlow(ChatMessageListState(messageList = emptyList()))
    val chatMessageListState: StateFlow<ChatMessageListState> = _chatMessageListState
    /**
     * Set through setLoading. While true, the pending-parts collector makes no scroll change.
     */
    private val loadingState = MutableStateFlow(false)

    val currentInteractionStatus = observeStatusForCurrentInteractionUseCase()
    val chatInitializationStatus = observeStatusForChatInitializationUseCase()
    val chatHistoryStatus = observeStatusForChatHistoryUseCase()

    /**
     * Stays null until initializeBottomSheet emits the saved opening data, and
     * currentClientSessionId reads it.
     */
    private val _openBottomSheetEvent =
        MutableStateFlow<OpenAIChatBottomSheetEventVO?>(null)
    val openBottomSheetEvent: Flow<OpenAIChatBottomSheetEventVO?> = _openBottomSheetEvent

    private val _clearMemoryCompleted = MutableSharedFlow<Unit>()
    val clearMemoryCompleted: Flow<Unit> = _clearMemoryCompleted

    /**
     * The setup runs once, when the ViewModel is created.
     */
    init {
        startInitialSetup()
    }

    /**
     * If no opening data was saved, nothing is emitted and the session id remains null for every
     * later call.
     */
    private fun initializeBottomSheet() {
        savedStateHandle.get<OpenAIChatBottomSheetEventVO>(KEY_OPEN_AI_BOTTOM_SHEET_DATA)?.let { data ->
            viewModelScope.launch(workerContext()) {
                // The data is published before the initial event is handled, so session lookups
                // made from then on see its clientSessionId.
                _openBottomSheetEvent.emit(data)
                aiChatEventHandlerUseCase(
                    getInitialEventAfterOpeningBottomSheetUseCase(
                        data
                    )
                )
            }
        }
    }

    private fun logError(e: Throwable) {
        crashlyticsWrapper.logException(e)
    }

    private fun startInitialSetup() {
        viewModelScope.launch(workerContext()) {
            // For example, initStatus Initialized, historyStatus Initializing and any interaction
            // status give true, and it turns false only when none of the three is Initializing.
            combine(
                chatInitializationStatus,
                currentInteractionStatus,
                chatHistoryStatus
            ) { initStatus, interactionStatus, historyStatus ->
                when {
                    initStatus is ChatInitializationStatus.Initializing -> true
                    historyStatus == ChatHistoryStatus.Initializing -> true
                    interactionStatus == CurrentInteractionStatus.Initializing -> true
                    else -> false
                }
            }.collectLatest { isInitializing ->
                _sheetOpened.value = isInitializing
            }
        }

        // 초기화 상태에 따라 progress loading 설정 및 해제
        viewModelScope.launch(workerContext()) {
            // Because of filterIsInstance, combine emits nothing until a Pending interaction
            // status has arrived. After that, each initialization status change turns loading on
            // for Initializing or InitializationFailed and off for Initialized or Expired.
            combine(
                chatInitializationStatus,
                currentInteractionStatus.filterIsInstance<CurrentInteractionStatus.Pending>()
            ) { initStatus, interactionStatus -> initStatus to interactionStatus }
                .collectLatest { (initStatus, _) ->
                    when (initStatus) {
                        ChatInitializationStatus.Initializing,
                        ChatInitializationStatus.InitializationFailed -> setLoading(true)
                        ChatInitializationStatus.Initialized,
                        ChatInitializationStatus.Expired -> setLoading(false)
                    }
                }
        }

        viewModelScope.launch(workerContext()) {
            // The message list is kept as it is and only the scroll is switched to smooth. This is
            // skipped while loading or when the pending interaction has no parts.
            combine(
                currentInteractionStatus.filterIsInstance<CurrentInteractionStatus.Pending>()
                    .map { it.chatMessageParts },
                loadingState
            ) { pendingParts, isLoading -> pendingParts to isLoading }
                .collectLatest { (pendingParts, isLoading) ->
                    if (isLoading || pendingParts.isEmpty()) return@collectLatest
                    _chatMessageListState.value = ChatMessageListState(
                        messageList = _chatMessageListState.value.messageList,
                        scrollBehavior = ChatMessageListState.ScrollBehavior.SMOOTH_SCROLL_TO_TOP_OF_LATEST_INTERACTION
                    )
                }
        }

        // Its chatMessageParts are the pending list used whenever the interaction status is
        // neither Pending nor Failure.
        val aiChatInteractionEntity = AiChatInteractionEntity()
        viewModelScope.launch(workerContext()) {
            // Every emission first clears loading, then rebuilds the whole list.
            combine(
                observeAIChatListUseCase(),
                currentInteractionStatus
            ) { chatList, interactionStatus ->
                chatList to when (interactionStatus) {
                    is CurrentInteractionStatus.Pending -> interactionStatus.chatMessageParts
                    is CurrentInteractionStatus.Failure -> interactionStatus.chatMessageParts
                    else -> aiChatInteractionEntity.chatMessageParts
                }
            }.collectLatest { (chatList, pendingList) ->
                setLoading(false)
                // The parts of all stored interactions are concatenated and the pending parts are
                // appended. For example, stored parts [a,b] and [c] with pending [d] give
                // [a,b,c,d] with an immediate scroll. With pending parts empty, the previous
                // scroll behavior is kept, and an empty chat list reduces to an empty list.
                _chatMessageListState.value = ChatMessageListState(
                    messageList = (chatList.map { it.chatMessageParts }
                        .reduceOrNull { acc, list -> acc + list } ?: emptyList()) + pendingList,
                    scrollBehavior = if (pendingList.isNotEmpty()) ChatMessageListState.ScrollBehavior.IMMEDIATE_SCROLL_TO_TOP_OF_LATEST_INTERACTION else _chatMessageListState.value.scrollBehavior
                )
            }
        }
        initializeBottomSheet()
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun handleSchemeAction(context: Context?, actionVO: CoupangSchemeDataToAppendActionVO): Boolean {
        return (context?.let {
            actionVO.data?.scheme?.let { scheme ->
                val data =
                    savedStateHandle.get<OpenAIChatBottomSheetEventVO>(KEY_OPEN_AI_BOTTOM_SHEET_DATA)
                val searchId = data?.searchId
                val separator = if (scheme.contains("?")) "&" else "?"
                val schemeWithSearchId =
                    if (searchId != null) "$scheme${separator}searchId=$searchId" else scheme
                schemeHandler.handleUrl(context, schemeWithSearchId)
                true
            }
        } ?: false)
    }

    /**
     * Returns null until the opening data has been emitted.
     */
    fun currentClientSessionId(): String? = _openBottomSheetEvent.value?.clientSessionId

    /**
     * Nothing is sent when the error has no associated part. Otherwise that single part is resent
     * with RETRY as the origin through sendMessage, which launches its own coroutine.
     */
    fun performRetryFor(error: AiChatError) {
        viewModelScope.launch(workerContext()) {
            error.associatedPart?.let { originMessagePart ->
                sendMessage(
                    listOf(originMessagePart),
                    AiChatInteractionOrigin.RETRY
                )
            }
        }
    }

    fun sendMessage(list: List<ChatMessagePartVO>?, aiChatInteractionOrigin: AiChatInteractionOrigin) {
        viewModelScope.launch(workerContext()) {
            // A null or empty list sends no event.
            if (list.isNullOrEmpty()) return@launch
            aiChatEventHandlerUseCase(
                AiChatEventHandlerUseCase.AiChatEvent.SendMessage(
                    messageParts = list,
                    origin = aiChatInteractionOrigin,
                    clientSessionId = currentClientSessionId()
                )
            )
        }
    }

    fun submitSelectedFollowupQuestion(question: String, options: List<String>) {
        viewModelScope.launch(workerContext()) {
            aiChatEventHandlerUseCase(
                AiChatEventHandlerUseCase.AiChatEvent.SubmitFollowupQuestion(
                    question = question,
                    options = options,
                    clientSessionId = currentClientSessionId()
                )
            )
        }
    }

    /**
     * @param submitFeedbackInfo 사용자 피드백 버튼 클릭에 대한 세부 정보
     */
    fun submitUserFeedback(selectedOption: String?, textInputByUser: String?, submitFeedbackInfo: SubmitFeedbackInfo) {
        // A failure comes back as a Result rather than an exception, so it is logged here instead
        // of reaching the context's exception handler.
        viewModelScope.launch(workerContext()) {
            submitAiChatFeedbackUseCase(
                selectedOption = selectedOption,
                textInputByUser = textInputByUser,
                clientSessionId = currentClientSessionId(),
                submitFeedbackInfo = submitFeedbackInfo
            ).also {
                if (it.isFailure) {
                    it.exceptionOrNull()?.let { exception ->
                        crashlyticsWrapper.logException(exception)
                    }
                }
            }
        }
    }

    fun submitUserInput(userInput: String) {
        // 클라이언트 메모리 초기화 명령
        if (userInput.equals("#clearClientMemory", true)) {
            // Runs in viewModelScope's default context, without the IO dispatcher or the
            // Crashlytics handler.
            viewModelScope.launch {
                aiChatEventHandlerUseCase(
                    AiChatEventHandlerUseCase.AiChatEvent.ClearClientMemory
                )
                // Emitted only after the clear event has been handled. The shared flow has no
                // replay, so a collector not subscribed at that moment misses it.
                _clearMemoryCompleted.emit(Unit)
            }
            return
        } else {
            // The input is trimmed before being wrapped as a user message part. An input that is
            // empty after trimming still produces a one-part list, so it is sent.
            sendMessage(listOf(createUserMessagePart(userInput.trim())), AiChatInteractionOrigin.USER_INPUT)
        }
    }

    /**
     * A null payload is ignored without launching anything.
     */
    fun addEntitiesToList(data: AddEntitiesToListData?) {
        if (data == null) {
            return
        }
        viewModelScope.launch(workerContext()) {
            aiChatEventHandlerUseCase(AiChatEventHandlerUseCase.AiChatEvent.AddUWidgetEntities(data))
        }
    }

    /**
     * A null payload is ignored without launching anything.
     */
    fun removeEntitiesFromList(list: RemoveEntitiesFromList?) {
        if (list == null) {
            return
        }
        viewModelScope.launch(workerContext()) {
            aiChatEventHandlerUseCase(
                AiChatEventHandlerUseCase.AiChatEvent.RemoveUWidgetEntities(list)
            )
        }
    }

    /**
     * Nothing is loaded when there is no session id, or when the current history status already
     * equals AlreadyFetched for that session. The size is passed through as given, null included.
     */
    fun fetchHistoryIfNotAvailable(size: Int?) {
        // Runs on the IO dispatcher without the worker context's handler, so failures are caught
        // by runCatching and logged in onFailure.
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                currentClientSessionId()?.let {
                    // first() takes one snapshot of the history status instead of observing later
                    // changes.
                    if (chatHistoryStatus.first() != ChatHistoryStatus.AlreadyFetched(it)) {
                        aiChatEventHandlerUseCase(AiChatEventHandlerUseCase.AiChatEvent.LoadHistory(
                            clientSessionId = currentClientSessionId(),
                            historySize = size,
                            origin = AiChatInteractionOrigin.BACKGROUND
                        )
                        )
                    }
                }
            }.onFailure {
                crashlyticsWrapper.logException(it)
            }
        }
    }
}
