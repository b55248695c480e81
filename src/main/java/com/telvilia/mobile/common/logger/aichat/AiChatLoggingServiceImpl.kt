/*
 * Sends analytics events for an AI chat session, built from repository state flows and from UI
 * callbacks. startChatSession stores the client session and search ids and a start time, then
 * replaces the SupervisorJob and starts two collectors under it: one logs a bottom-sheet
 * impression on each initialization Success, and one logs an interaction impression once per
 * Completed interaction. Follow-up question visibility time is summed in durationLogs between
 * timer start and end callbacks, and widgets are queued by markForImpression; flushDurationLogs
 * sends both and empties them. endChatSession flushes, logs a failed interaction's impression,
 * then cancels the job.
 */
package com.telvilia.mobile.common.logger.aichat

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.sendLazyComponentLogs
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.aichat.dto.AiChatBottomSheetDismissType
import com.telvilia.mobile.common.logger.aichat.dto.AiChatDurationLogsVO
import com.telvilia.mobile.common.logger.aichat.schema.AiChatBottomsheetClosebuttonClick
import com.telvilia.mobile.common.logger.aichat.schema.AiChatBottomsheetImpression
import com.telvilia.mobile.common.logger.aichat.schema.AiChatEntityErrorMessageImpression
import com.telvilia.mobile.common.logger.aichat.schema.AiChatEntityErrorMessageRetryClick
import com.telvilia.mobile.common.logger.aichat.schema.AiChatEntityUserInputSubmit
import com.telvilia.mobile.common.logger.aichat.schema.AiChatInteractionImpression
import com.telvilia.mobile.common.logger.aichat.schema.AiChatScrollToBottomClick
import com.telvilia.mobile.common.logger.aichat.schema.AiChatScrollToBottomImpression
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.util.copyEventModel
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Implement {@link com.telvilia.mobile.common.logger.aichat.AiChatLoggingService} interface.
 */
internal class AiChatLoggingServiceImpl(
    private val aiChatRepository: AIChatRepository,
    private val relativeTimeProvider: RelativeTimeProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : AiChatLoggingService {

    /**
     * Swapped for a new SupervisorJob in startChatSession and cancelled in endChatSession; both
     * collectors run in scopes built on it, so one cancel stops both.
     */
    private var job: CompletableJob = SupervisorJob()
    private var clientSessionId: String? = null
    private var pageId: String? = null
    /**
     * relativeTimeProvider time at session start, used to derive clientSessionTimeInSeconds for
     * interaction impressions.
     */
    private var startTime: Long = 0
    private var searchId: String? = null

    /*
    * AiChatEntityImpression
    * 카드 Impression 마킹 - 마킹만 시켜두고 flushDurationLogs 시점에 모두 발사시킨다.
    *
    * */
    private val pendingWidgetEntities = mutableListOf<UWidgetEntity>()

    /*
    * Impression 로그를 발송한 interaction Id 목록.
    *
    * */
    private val reportedInteractionIds = mutableListOf<String>()

    /**
     * FollowUp Question Expose Duration 로그 (interactionId -> LoggingVO)
     */
    private val durationLogs: MutableMap<String, AiChatDurationLogsVO> = mutableMapOf()

    /**
     *  클라이언트 세션 ID 와 searchId 를 모델에 넣는다.
     */
    private fun applySessionParams(model: EventModel) {
        // Mutates the model in place and overwrites any clientSessionId already present, unlike
        // logWithSession, which only fills a missing value.
        model.mandatory["clientSessionId"] = this.clientSessionId
        // Only events whose id is in this list also get searchId; any other event is left without
        // it.
        val searchIdRequiringEvents = listOf("18785", "18784")

        if (searchIdRequiringEvents.contains(model.id)) {
            model.mandatory["searchId"] = this.searchId
        }
    }


    /**
     * Sends a model with session fields filled in, but only when clientSessionId is missing; a
     * model that already has one is sent unchanged.
     */
    private fun logWithSession(model: EventModel) {
        val existingId = model.mandatory["clientSessionId"] as? String

        // An empty string counts as missing, so both null and "" lead to the copy path.
        val finalModel = if (existingId.isNullOrEmpty()) {
            /* 로깅용 모델 Deep copy. */
            val copiedModel = copyEventModel(model)
            // Session fields are written to the result of copyEventModel, not to model itself.
            copiedModel.mandatory["clientSessionId"] = this.clientSessionId


            val searchIdRequiringEvents = listOf("18785", "18784")

            if (searchIdRequiringEvents.contains(model.id)) {
                copiedModel.mandatory["searchId"] = this.searchId
            }

            copiedModel
        } else {
            model
        }
        FluentLogger.createEventBuilder().event(finalModel).send()
    }


    /*
    * Interaction 종료 시점(Completed/Failed)에 impression 로그를 발송하고 레포지토리에 발송 여부를 마킹한다.
    * */
    private fun logInteractionImpression(chatInteractionState: ChatInteractionState) {
        // Completed maps to SUCCESS and both failure states map to FAILED; any other state returns
        // at once, so nothing is sent and nothing is marked reported.
        val status = when (chatInteractionState) {
            is ChatInteractionState.Completed -> "SUCCESS"
            is ChatInteractionState.FailedToSend, is ChatInteractionState.FailedToPoll -> "FAILED"
            else -> return
        }
        // Example: startTime 10000 and current time 75500 give 65500 ms, which the integer
        // division below turns into "65" seconds.
        val clientSessionTimeInMillis = relativeTimeProvider.time - startTime
        val metadata = chatInteractionState.metadata
        val historyInteractionId = aiChatRepository.getChatHistoryStateFlow().value.interactionIdsLoadedSoFar

        // Previous id comes from getFallbackInteractionId. The first id of the session is the
        // first reported id, or this interaction when none has been reported. The completed list
        // appends this id to the reported ones, e.g. [a, b] plus c gives "a,b,c".
        AiChatInteractionImpression.Builder().withInteractionId(chatInteractionState.clientInteractionId).withServerSessionId(
            pageId
        ).withClientSessionId(clientSessionId)
            .withInteractionOrigin(metadata.interactionOrigin.name)
            .withPreviousInteractionId(getFallbackInteractionId())
            .withFirstInteractionIdOfClientSession(
                reportedInteractionIds.firstOrNull() ?: chatInteractionState.clientInteractionId
            ).withInteractionStatus(status)
            .withRequestStartTimeStamp(metadata.requestStartTimeStamp.toString())
            .withResponseStartTimeStamp(metadata.firstResponseTimeStamp.toString())
            .withResponseStopTimeStamp(metadata.lastResponseTimeStamp.toString())
            .withResponseTypes(metadata.interactionResponseTypes.joinToString(","))
            .withHasFollowUpQuestions("FOLLOW_UP_QUESTION" in metadata.interactionResponseTypes)
            .withClientSessionTimeInSeconds((clientSessionTimeInMillis / 1000).toString())
            .withCompletedInteractionIds((reportedInteractionIds + chatInteractionState.clientInteractionId).joinToString(","))
            .withHistoryInteractionIds(historyInteractionId.joinToString(","))

            .run {
                // Each error becomes a JSON-like object string holding its class's canonical name
                // and its message, or its stack trace when the message is null; the objects are
                // joined by commas inside square brackets.
                putExtra(
                    ERRORS,
                    metadata.errors.map { error ->
                        """{"ErrorType": "${error::class.java.canonicalName}","ErrorMessage": "${error.message ?: error.stackTraceToString()}" } }""".trimMargin()
                    }.joinToString(",", "[", "]")
                )
            }.putExtra(
                DISTINCT_POLLING_URLS, metadata.distinctPollingUrl.joinToString(",")
            ).build().also {
                // Runs after build and before the event is sent; startObservingInteractions reads
                // this flag, so a Completed state emitted again is not logged twice.
                // reportedInteractionIds is not updated here; the caller does that.
                aiChatRepository.markInteractionImpressionReported(chatInteractionState.clientInteractionId)
            }.run {
                FluentLogger.createEventBuilder().event(this).send()
            }
    }

    /*
    * Duration 로그 종료.
    * flushDurationLogs 에서 호출됨.
    * */
    private fun flushDurations() {
        // Closes any timer still running using System.currentTimeMillis. Example: duration 3000,
        // startTimestamp 1000 and now 2500 give a duration of 4500, and the start is cleared.
        durationLogs.forEach { (_, logVo) ->
            // Capture any remaining time
            if (logVo.startTimestamp != null) {
                logVo.duration += (System.currentTimeMillis() - logVo.startTimestamp!!)
                logVo.startTimestamp = null
            }

            // Entries without logging are dropped silently; otherwise the single exposureSchema
            // and each model in exposureSchemas get session params and totalVisibleDuration, and
            // each is sent.
            logVo.logging?.let { logging ->
                logging.getLoggingBypass()?.exposureSchema?.let { baseModel ->

                    applySessionParams(baseModel)
                    baseModel.extra["totalVisibleDuration"] = logVo.duration

                    FluentLogger.createEventBuilder()
                        .event(baseModel)
                        .send()
                }

                logging.getLoggingBypass()?.exposureSchemas?.forEach { model ->
                    applySessionParams(model)
                    model.extra["totalVisibleDuration"] = logVo.duration
                    FluentLogger.createEventBuilder()
                        .event(model)
                        .send()
                }
            }
        }
        // Clearing removes every entry, so later timer callbacks for these ids hit the containsKey
        // check and return.
        durationLogs.clear()
    }

    /*
    * markForImpression 에서 쌓아놓은 pendingWidgetEntities 의 UWidgetEntity 로그를 모두 발송한다.
    * flushDurationLogs 에서 호출됨.
    * */
    private fun flushWidgetImpressions() {
        // Session params are applied to each widget's LAZY_LIST_LOG schemas before
        // sendLazyComponentLogs is called on that widget.
        pendingWidgetEntities.forEach { uWidgetEntity ->
            logComponentExposures(uWidgetEntity.widget)
            uWidgetEntity.widget.sendLazyComponentLogs()
        }
        // The list allows duplicates, so a widget marked twice between flushes is processed twice.
        pendingWidgetEntities.clear()
    }

    /*
    * LAZY_LIST_LOG 컴포넌트의 노출 스키마에 세션 파라미터를 넣는다.
    * */
    private fun logComponentExposures(vo: UWidgetVO?) {
        // A null widget or null componentLogging does nothing, and only entries typed
        // LAZY_LIST_LOG are touched.
        vo?.componentLogging?.forEach { (_, data) ->
            if (data?.type == "LAZY_LIST_LOG") {
                val loggingVO = ComponentLogFacade.asLoggingVO(data.logging)
                loggingVO?.getLoggingBypass()?.exposureSchema?.let { this.applySessionParams(it) }
                loggingVO?.getLoggingBypass()?.exposureSchemas?.forEach {
                    this.applySessionParams(it)
                }
            }
        }
    }

    /*
    * CurrentInteractionId = activeInteractionStateFlow -> reportedInteractionIds.last -> chatHistoryStateFlow.first.
    * FallbackInteractionId = reportedInteractionIds.last -> chatHistoryStateFlow.last.
    * */
    private fun getCurrentInteractionId(): String? = aiChatRepository.getActiveInteractionStateFlow().value?.clientInteractionId
        ?: reportedInteractionIds.lastOrNull() ?: aiChatRepository.getChatHistoryStateFlow().value.interactionIdsLoadedSoFar.firstOrNull()

    /**
     * Unlike getCurrentInteractionId, this ignores the active interaction and falls back to the
     * last loaded history id, not the first, and yields null when both sources are empty.
     */
    private fun getFallbackInteractionId(): String? = reportedInteractionIds.lastOrNull() ?: aiChatRepository.getChatHistoryStateFlow().value.interactionIdsLoadedSoFar.lastOrNull()

    /**
     * The handler sends any uncaught throwable from the collector to crashlyticsWrapper. The scope
     * uses the current job, so this must run after startChatSession has installed the new one.
     */
    private fun startObservingInteractions() {
        val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                crashlyticsWrapper.logException(throwable)
            }
        }

        CoroutineScope(job + ioDispatcher + coroutineExceptionHandler).launch {
            // Only Completed states not yet marked in the repository are logged. The id is
            // appended after logInteractionImpression returns, so that call's completed list holds
            // the earlier ids plus this one. Failure states are not handled here; endChatSession
            // logs them.
            aiChatRepository.getActiveInteractionStateFlow().collectLatest { state ->
                if (state is ChatInteractionState.Completed && !aiChatRepository.isInteractionImpressionReported(state.clientInteractionId)) logInteractionImpression(state).also {
                    reportedInteractionIds.add(state.clientInteractionId)
                }
            }
        }
    }

    /**
     * Accepts a LoggingVO directly or anything ComponentLogFacade can convert; each click schema
     * goes through logWithSession, and null or unconvertible input sends nothing.
     */
    override fun doClickTracking(loggingVO: Any?) {
        (loggingVO as? LoggingVO ?: ComponentLogFacade.asLoggingVO(loggingVO))?.getLoggingBypass()?.clickSchemas?.forEach {
            logWithSession(it)
        }
    }

    /*
    (Any?) loggingVO 는 LoggingVO 이거나 ComponentLogFacade 로 LoggingVO 로 변환되는 데이터.
    */
    override fun doExposureTracking(loggingVO: Any?) {
        // Same conversion as doClickTracking. The single schema and the list are both sent when
        // both are present.
        val vo = loggingVO as? LoggingVO ?: ComponentLogFacade.asLoggingVO(loggingVO)

        vo?.getLoggingBypass()?.exposureSchema?.let {
            logWithSession(it)
        }

        vo?.getLoggingBypass()?.exposureSchemas?.forEach {
            logWithSession(it)
        }
    }

    /**
     * reportedInteractionIds, durationLogs and pendingWidgetEntities are left as they are; only
     * the ids, the start time and the job are reset.
     */
    override fun startChatSession(clientSessionId: String, searchId: String) {
        this.clientSessionId = clientSessionId
        this.searchId = searchId
        this.startTime = relativeTimeProvider.time

        // Cancelling first stops collectors of an earlier session before new ones start on the
        // replacement job.
        job.cancel()
        job = SupervisorJob()

        val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                crashlyticsWrapper.logException(throwable)
            }
        }

        // collectLatest logs a bottom-sheet impression for every Success emitted, using the server
        // session id carried by that state.
        CoroutineScope(job + ioDispatcher + coroutineExceptionHandler).launch {
            aiChatRepository.getChatInitializationStateFlow().collectLatest { state ->
                if (state is ChatInitializationState.Success) {
                    // clientSessionId and searchId here are this method's parameters, which shadow
                    // the fields of the same names.
                    AiChatBottomsheetImpression.Builder()
                        .setClientSessionId(clientSessionId)
                        .setSearchId(searchId)
                        .setServerSessionId(state.serverSessionId)
                        .build().run {
                            FluentLogger.createEventBuilder().event(this)
                                .send()
                        }
                }
            }
        }

        // Called after the job swap, so the interaction collector joins the new job.
        startObservingInteractions()
    }

    /**
     * The caller's model is mutated in place, unlike logWithSession. Options ["A","B"] become
     * "A,B", and an empty list becomes "". A null model sends nothing.
     */
    override fun submitFollowupQuestion(eventModel: EventModel?, question: String, selectedOptions: List<String>) {
        eventModel?.mandatory?.also {
            it["question"] = question
            it["selectedOptions"] = selectedOptions.joinToString(",")
            it["clientSessionId"] = clientSessionId
        }

        eventModel?.run {
            FluentLogger.createEventBuilder().event(this).send()
        }
    }

    /**
     * Followup Question Impression 시작 시 로그 적재.
     *
     * */
    override fun markFollowUpQuestionImpressionForDuration(interactionId: String, loggingVO: LoggingVO) {
        // Any existing entry for this id is replaced. A totalVisibleDuration left on the schemas
        // by an earlier flush is removed, and flushDurations writes it again.
        durationLogs[interactionId] = AiChatDurationLogsVO(loggingVO, interactionId)
        (loggingVO.getLoggingBypass()?.exposureSchema ?: null)?.extra?.remove("totalVisibleDuration")
        (loggingVO.getLoggingBypass()?.exposureSchemas ?: null)?.forEach {
            it.extra.remove("totalVisibleDuration")
        }
    }

    /*
    * UWidgetEntity 를 Impression 대상으로 마킹한다. flushDurationLogs 시점에 발송된다.
    * */
    override fun markForImpression(itemEntity: CommonListEntity) {
        // Anything that is not a UWidgetEntity is ignored.
        if (itemEntity is UWidgetEntity) {
            itemEntity.widget?.componentLogging?.forEach { (moduleName, data) ->
                if (data?.type == "LAZY_LIST_LOG") {
                    val loggingData = data.logging
                    // A LAZY_LIST_LOG logging map whose logSent is true is set back to false;
                    // other values of logSent, or maps without the key, are left alone.
                    if (loggingData is MutableMap<*, *> && loggingData.containsKey("logSent") && loggingData["logSent"] == true) {
                        loggingData as MutableMap<String, Any?>
                        loggingData["logSent"] = false
                        data.logging = loggingData
                    }
                }
            }
            // The entity is queued even when none of its components are LAZY_LIST_LOG.
            pendingWidgetEntities.add(itemEntity)
        }
    }

    /*
    * Timer 가 종료됬을때.
    * */
    override fun onFollowupQuestionTimerEnded(interactionId: String, timestampMillis: Long) {
        // Unknown ids, and entries with no running timer, return without change. Example: start
        // 1000 and end 4000 add 3000 to duration.
        if (!durationLogs.containsKey(interactionId)) return

        durationLogs[interactionId]?.startTimestamp
            ?: return

        durationLogs[interactionId]?.let { logVo ->
            logVo.startTimestamp?.let { start ->
                logVo.duration += (timestampMillis - start)
                logVo.startTimestamp = null
            }
        }
    }

    /*
    * Timer 가 시작됬을때.
    * */
    override fun onFollowupQuestionTimerStarted(interactionId: String, timestampMillis: Long) {
        // A second start before an end overwrites the first start instead of adding to duration.
        // Example: starts at 1000 and 2000, then end at 3000, add only 1000.
        if (!durationLogs.containsKey(interactionId)) return
        durationLogs[interactionId]?.apply {
            this.startTimestamp = timestampMillis
        }
    }

    override fun reportBottomSheetDismissed(dismissType: AiChatBottomSheetDismissType) {
        // Derives the last interaction id and status from the active state. A Completed
        // interaction not yet in reportedInteractionIds is shown as IDLE with the last reported
        // id.
        val (interactionId, lastInteractionStatus) = when (val interactionState = aiChatRepository.getActiveInteractionStateFlow().value) {
            is ChatInteractionState.Completed -> {
                if (reportedInteractionIds.contains(interactionState.clientInteractionId)) {
                    interactionState.clientInteractionId to "SUCCESS"
                } else {
                    reportedInteractionIds.lastOrNull() to "IDLE"
                }
            }

            is ChatInteractionState.DraftMessagesAppended -> interactionState.clientInteractionId to "PROGRESS"

            is ChatInteractionState.FailedToPoll, is ChatInteractionState.FailedToSend -> interactionState?.clientInteractionId to "FAILED"

            is ChatInteractionState.Polling, is ChatInteractionState.ScheduleNextPoll, is ChatInteractionState.Sending -> interactionState?.clientInteractionId to "PROGRESS"

            // With no active interaction, the last reported id is used, which is null if none has
            // been reported.
            null -> reportedInteractionIds.lastOrNull() to "IDLE"
        }

        // pageId is sent as the server session id, as in the other event builders that call
        // setServerSessionId or withServerSessionId.
        AiChatBottomsheetClosebuttonClick.Builder()
            .setServerSessionId(pageId)
            .setClientSessionId(clientSessionId)
            .setLastInteractionId(interactionId)
            .setLastInteractionStatus(lastInteractionStatus)
            .setChatDismissType(dismissType.logValue)
            .build()
            .run {
                FluentLogger.createEventBuilder().event(this).send()
            }
    }

    override fun reportErrorImpression(error: AiChatError) {
        // Only AiChatOtherError supplies an error code; every other error type sends null.
        val errorCodeString = (error as? AiChatError.AiChatOtherError)?.errorCode
        // History errors are logged without an interaction id; every other error uses the active
        // interaction's id, or null when none is active.
        val interactionId =
            if (error is AiChatError.ChatHistoryError) null else aiChatRepository.getActiveInteractionStateFlow().value?.clientInteractionId

        AiChatEntityErrorMessageImpression.Builder()
            .setServerSessionId(pageId).setInteractionId(interactionId).setClientSessionId(clientSessionId)
            .setErrorType(error.javaClass.canonicalName).setErrorCodeString(errorCodeString)
            .setErrorMessage(error.message ?: error.stackTraceToString())
            .setIsRetryAvailable(true).build().run {
                FluentLogger.createEventBuilder().event(this).send()
            }
    }

    /**
     * A null logging or null click schema list sends nothing.
     */
    override fun reportFeedbackIconClick(aiChatFeedbackEntity: AiChatFeedbackEntity) {
        aiChatFeedbackEntity.logging?.clickSchemas?.apply {
            // NONE returns from the whole method, so no click is logged. UP and DOWN first write
            // feedbackButtonType onto every click schema.
            val buttonType = when (aiChatFeedbackEntity.selectedFeedback) {
                SelectedUserFeedback.UP -> "thumbsUp"
                SelectedUserFeedback.DOWN -> "thumbsDown"
                SelectedUserFeedback.NONE -> return
            }
            forEach { it.mandatory["feedbackButtonType"] = buttonType }
            // The schemas just mutated are sent through logWithSession.
            doClickTracking(aiChatFeedbackEntity.logging)
        }
    }

    override fun reportScrollToBottomButtonClick() {
        // Resolves to the active interaction, else the last reported id, else the first loaded
        // history id.
        val lastInteractionId = getCurrentInteractionId()

        AiChatScrollToBottomClick.Builder()
            .setServerSessionId(pageId)
            .setClientSessionId(clientSessionId)
            .setLastInteractionId(lastInteractionId)
            .build()
            .run { FluentLogger.createEventBuilder().event(this).send() }
    }

    override fun reportScrollToBottomButtonImpression() {
        // Same id resolution as the click above.
        val lastInteractionId = getCurrentInteractionId()

        AiChatScrollToBottomImpression.Builder()
            .setServerSessionId(pageId)
            .setClientSessionId(clientSessionId)
            .setLastInteractionId(lastInteractionId)
            .build()
            .run { FluentLogger.createEventBuilder().event(this).send() }
    }

    override fun reportTryAgainClick(error: AiChatError) {
        val errorCodeString = (error as? AiChatError.AiChatOtherError)?.errorCode
        // Same error code and interaction id rules as reportErrorImpression; the message falls
        // back to the stack trace when it is null.
        val interactionId =
            if (error is AiChatError.ChatHistoryError) null else aiChatRepository.getActiveInteractionStateFlow().value?.clientInteractionId

        AiChatEntityErrorMessageRetryClick.Builder()
            .withServerSessionId(pageId)
            .withInteractionId(interactionId)
            .withClientSessionId(clientSessionId)
            .withErrorType(error::class.java.canonicalName)
            .withErrorCodeString(errorCodeString)
            .withErrorMessage(error.message ?: error.stackTraceToString())
            .build().run { FluentLogger.createEventBuilder().event(this).send() }
    }

    override fun submitUserInput(userInput: String) {
        // The server session id is read from the initialization flow, not from pageId, and is null
        // unless the state is Success.
        val sessionState = aiChatRepository.getChatInitializationStateFlow().value as? ChatInitializationState.Success
        val serverSessionId = sessionState?.serverSessionId
        AiChatEntityUserInputSubmit.Builder()
            .withClientSessionId(clientSessionId)
            .withServerSessionId(serverSessionId)
            .withInteractionId(getFallbackInteractionId())
            .putExtra(USER_INPUT, userInput)
            .build().run {
                FluentLogger.createEventBuilder().event(this).send()
            }
    }

    override fun endChatSession() {
        // The state is read before flushing, and flushDurationLogs runs before the failure check.
        val chatInteractionState = aiChatRepository.getActiveInteractionStateFlow().value
        flushDurationLogs()
        // Failed interactions are logged here because the interaction collector logs only
        // Completed states.
        if (chatInteractionState != null && (chatInteractionState is ChatInteractionState.FailedToSend || chatInteractionState is ChatInteractionState.FailedToPoll)) {
            logInteractionImpression(chatInteractionState)
        }
        // Cancelling stops both collectors started by startChatSession.
        job.cancel()
    }

    /**
     * Duration 로그와 마킹된 위젯 Impression 로그를 모두 발송한다.
     */
    override fun flushDurationLogs() {
        // Duration logs are sent before the queued widget impressions.
        flushDurations()
        flushWidgetImpressions()
    }

    /**
     * Keys for the extras that these event builders add through putExtra.
     */
    companion object {
        const val USER_INPUT = "userInput"
        const val ERRORS = "errors"
        const val DISTINCT_POLLING_URLS = "distinctPollingUrls"
    }

}
