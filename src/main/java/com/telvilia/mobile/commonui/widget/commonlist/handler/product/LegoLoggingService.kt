/*
 * Prepares click and exposure logging payloads for list components and sends them through the
 * component log facades. Input is a LoggingVO or a raw map parsed into one. Its event models first
 * get missing mandatory fields from the common bypass params. Macro values in those fields are
 * then resolved against UI attribute params, on a deep-copied loggingBypass. A feature flag picks
 * whether all schemas or only the click or exposure schemas are prepared. Exposure tracking also
 * keeps a logSent flag on the raw input, so page-exit exposure events are recorded once per
 * payload, and can hand flush-on-page-exit events to a proxy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.util.copyLoggingVo
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.util.MacroResolver
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy
import com.telvilia.mobile.rds.extension.service.RdsLoggingService
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext comes from a private scope on the given dispatcher, IO by default, whose
 * handler reports uncaught exceptions to crashlyticsWrapper; nothing in this class launches a
 * coroutine itself. Both Lazy proxies resolve on first use and may be null, in which case
 * recording is skipped.
 */
class LegoLoggingService(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val lazyImpressionLoggerProxy: Lazy<ImpressionLoggerProxy?>,
    private val getMandatoryFieldsFromCommonByPassParams: () -> Map<String, Any?>?,
    private val getUIAttributeParams: () -> Map<String, String>?,
    private val flushOnPageExitEventModelProxyProvider: Lazy<FlushOnPageExitEventModelProxy?>
) : RdsLoggingService, CoroutineScope {

    private val coroutineScope = CoroutineScope(
        dispatcher + CoroutineExceptionHandler { _, t ->
            crashlyticsWrapper.logException(t)
        }
    )

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * clickSchemas 에 대해서만 매크로를 resolve
     */
    private fun convertClickSchemas(vo: LoggingVO): LoggingVO {
        // With no click schemas nothing is copied and the same vo is returned.
        if (vo.loggingBypass?.clickSchemas.isNullOrEmpty()) return vo
        val hasResolvableMacro = vo.loggingBypass?.clickSchemas?.any { it.hasResolvableMacro() } ?: false

        return if (hasResolvableMacro) {
            // A copy is made only when some click schema holds a macro value, so the caller's
            // schema lists stay unchanged; if copyLoggingVo returns null, the original vo is used
            // and its lists are reassigned.
            val vvo = copyLoggingVo(vo,
                loggingBypass = vo.loggingBypass?.let { copyLoggingItem(it) }
            ) ?: vo

            vvo.loggingBypass?.clickSchemas = vvo.loggingBypass?.clickSchemas?.map {
                it.resolveMacros()
            }

            vvo
        } else {
            vo
        }
    }

    /**
     * Unlike the other two converters there is no early return; a copy is made when any click or
     * exposure schema holds a macro, and exposureSchema is then resolved too.
     */
    private fun convertAllSchemas(vo: LoggingVO): LoggingVO {
        val clickHasResolvableMacro = vo.loggingBypass?.clickSchemas?.any { it.hasResolvableMacro() } ?: false
        val exposureHasResolvableMacro = vo.loggingBypass?.exposureSchemas?.any { it.hasResolvableMacro() } ?: false
        val hasResolvableMacro = clickHasResolvableMacro || exposureHasResolvableMacro

        return if (hasResolvableMacro) {
            val vvo = copyLoggingVo(vo,
                loggingBypass = vo.loggingBypass?.let { copyLoggingItem(it) }
            ) ?: vo

            vvo.loggingBypass?.clickSchemas = vvo.loggingBypass?.clickSchemas?.map {
                it.resolveMacros()
            }
            vvo.loggingBypass?.exposureSchemas = vvo.loggingBypass?.exposureSchemas?.map {
                it.resolveMacros()
            }
            vvo.loggingBypass?.exposureSchema = vvo.loggingBypass?.exposureSchema?.resolveMacros()
            vvo
        } else {
            vo
        }
    }

    /**
     * exposureSchema 에 대해서만 매크로를 resolve
     */
    private fun convertExposureSchemas(vo: LoggingVO): LoggingVO {
        if (vo.loggingBypass?.exposureSchemas.isNullOrEmpty()) return vo
        val hasResolvableMacro = vo.loggingBypass?.exposureSchemas?.any { it.hasResolvableMacro() } ?: false

        return if (hasResolvableMacro) {
            val vvo = copyLoggingVo(vo,
                loggingBypass = vo.loggingBypass?.let { copyLoggingItem(it) }
            ) ?: vo

            vvo.loggingBypass?.exposureSchemas = vvo.loggingBypass?.exposureSchemas?.map {
                it.resolveMacros()
            }
            vvo.loggingBypass?.exposureSchema = vvo.loggingBypass?.exposureSchema?.resolveMacros()
            vvo
        } else {
            vo
        }
    }

    /**
     * mandatory 의 macro 에 대해 동적 값을 변환해주는 function
     */
    private fun EventModel.resolveMacros(): EventModel {
        // Only String values matching the macro pattern qualify: for mandatory {a:"x", b:<macro>,
        // c:3}, only b is resolved, since 3 is not a String.
        val resolvableFields = this.mandatory.filter { MacroResolver.matchesMacroPattern(it.value as? String) }
        return if (resolvableFields.isNotEmpty()) {
            // Resolved values go into this new model's mandatory map; without any macro the
            // receiver itself is returned.
            val eventModel = EventModel().also {
                it.setId(this.id)
                it.setVersion(this.version)
                it.setExtra(this.extra)
                it.setMandatory(this.mandatory)
            }
            for ((key, value) in resolvableFields) {
                eventModel.mandatory[key] = MacroResolver.resolveMacro(
                    template = value as String,
                    macrosToRealValues = getUIAttributeParams(),
                    crashlyticsWrapper = crashlyticsWrapper
                )
            }
            eventModel
        } else {
            this
        }
    }

    /**
     * Shared EventModel의 mandatory 필드들에 mandatory field 값을 주입
     */
    private fun EventModel.fillMandatoryFields(): EventModel {
        // Only absent or null keys are filled: with mandatory {k:"a"} and common params {k:"b",
        // j:"c"}, k stays "a" and j becomes "c". The receiver is mutated and returned so calls can
        // chain; a null params map changes nothing.
        getMandatoryFieldsFromCommonByPassParams()?.forEach { (k, v) ->
            mandatory[k] = mandatory[k] ?: v
        }
        return this
    }

    /**
     * The fill functions mutate the event models of vo in place before any copy is made, so the
     * caller's VO keeps the filled fields.
     */
    private fun fillClickSchemas(vo: LoggingVO): LoggingVO {
        vo.loggingBypass?.clickSchemas?.forEach { it.fillMandatoryFields() }
        return vo
    }

    private fun fillAllSchemas(vo: LoggingVO): LoggingVO {
        vo.loggingBypass?.clickSchemas?.forEach { it.fillMandatoryFields() }
        vo.loggingBypass?.exposureSchemas?.forEach { it.fillMandatoryFields() }
        vo.loggingBypass?.exposureSchema?.fillMandatoryFields()
        return vo
    }

    private fun fillExposureSchemas(vo: LoggingVO): LoggingVO {
        vo.loggingBypass?.exposureSchemas?.forEach { it.fillMandatoryFields() }
        vo.loggingBypass?.exposureSchema?.fillMandatoryFields()
        return vo
    }

    /**
     * A Map is parsed; a non-null value of another type, or a map that fails to parse, is reported
     * to crashlyticsWrapper and gives null; null input returns null without a report.
     */
    private fun toLoggingVO(logging: Any?): LoggingVO? {
        if (logging is LoggingVO) return logging
        @Suppress("UNCHECKED_CAST")
        val vo = (logging as? Map<String, Any?>)?.let { parseLoggingVo(it) }
        if (logging != null && vo == null) {
            crashlyticsWrapper.logException(IllegalArgumentException("Unexpected type of Logging: $logging"))
        }
        return vo
    }

    /**
     * The three schema lists get fresh EventModels with their own extra and mandatory HashMaps, so
     * resolving macros on the copy leaves the source maps alone; exposureSchema and the tracking
     * and clickEvent fields keep the same references.
     */
    private fun copyLoggingItem(loggingItemVO: LoggingItemVO): LoggingItemVO {
        val copy = LoggingItemVO()

        loggingItemVO.exposureSchemas?.let { exposureSchemas ->
            copy.exposureSchemas = exposureSchemas.map { it.copyEventModel() }
        }

        loggingItemVO.exposureSchemasToFlushOnPageExit?.let { exposureSchemasToFlushOnPageExit ->
            copy.exposureSchemasToFlushOnPageExit = exposureSchemasToFlushOnPageExit.map { it.copyEventModel() }
        }

        copy.exposureSchema = loggingItemVO.exposureSchema

        loggingItemVO.clickSchemas?.let { clickSchemas ->
            copy.clickSchemas = clickSchemas.map { it.copyEventModel() }
        }

        loggingItemVO.abTrackings?.let {
            copy.abTrackings = it
        }

        loggingItemVO.ffTrackings?.let {
            copy.ffTrackings = it
        }

        loggingItemVO.clickEvent?.let {
            copy.clickEvent = it
        }

        return copy
    }

    private fun EventModel.copyEventModel(): EventModel {
        return EventModel(this).let {
            it.setExtra(HashMap(extra))
            it.setMandatory(HashMap(mandatory))
            it
        }
    }

    /**
     * The single exposureSchema, when present, is appended after the list entries.
     */
    private fun collectExposureSchemas(vo: LoggingItemVO): List<EventModel> {
        return buildList {
            vo.exposureSchemas?.forEach { add(it) }
            vo.exposureSchema?.let { add(it) }
        }
    }

    /**
     * Each event is filled and resolved before it reaches the impression logger proxy; the
     * callback passed along sets logSent back to false on the raw payload.
     */
    private fun recordExposureForFlush(vo: LoggingVO, pageId: String?, logging: Any?) {
        val exposureEvents = vo.loggingBypass?.exposureSchemasToFlushOnPageExit?.takeIf {
            it.isNotEmpty()
        } ?: return
        exposureEvents.map { prepareEventModel(it) }.let { models ->
            lazyImpressionLoggerProxy.value?.recordExposureToFlushOnPageExit(models) {
                setLogSent(pageId, logging, false)
            }
        }
    }

    private fun flushOnPageExit(vo: LoggingVO) {
        // The key is the hash of the common bypass params as text, or "0" when they are null,
        // followed by the event id: hash 12345 and id "abc" give "12345abc". These single events
        // are recorded as they are, without preparation.
        vo.flushOnPageExit?.single?.let { loggingItemVO ->
            val pageClassHash = getMandatoryFieldsFromCommonByPassParams()?.hashCode() ?: 0
            val key = pageClassHash.toString()
            val proxy = flushOnPageExitEventModelProxyProvider.value

            collectExposureSchemas(loggingItemVO).forEach { em ->
                proxy?.recordEventModelToFlushOnPageExit(key + em.id, em)
            }
        }

        // Recurring events are filled and resolved first and recorded without a key.
        vo.flushOnPageExit?.recurring?.let { loggingItemVO ->
            val proxy = flushOnPageExitEventModelProxyProvider.value

            collectExposureSchemas(loggingItemVO).map { em ->
                prepareEventModel(em)
            }.forEach { em ->
                proxy?.recordEventModelToFlushOnPageExit(em)
            }
        }
    }

    private fun EventModel.hasResolvableMacro(): Boolean =
        mandatory.any { MacroResolver.matchesMacroPattern(it.value as? String) }

    /**
     * Reads the flag from a LoggingVO's loggingBypass or from bypass.logSent of a raw map; any
     * other input counts as not sent.
     */
    private fun isLogSent(pageId: String?, logging: Any?): Boolean =
        if (pageId == "2851") {
            // 2851 은 전송완료 기록 대상에서 제외
            false
        } else when (logging) {
            is LoggingVO -> logging.loggingBypass?.isLogSent == true
            is Map<*, *> -> ((logging["bypass"] as? Map<*, *>)?.get("logSent") == true)
            else -> false
        }

    private fun prepareEventModel(eventModel: EventModel): EventModel =
        eventModel.fillMandatoryFields().resolveMacros()

    // 조회로그 전송완료 기록
    private fun setLogSent(pageId: String?, logging: Any?, logSent: Boolean) {
        if (pageId == "2851") {
            // 2851 은 전송완료 기록 대상에서 제외
            return
        }
        // A raw map is updated only when its bypass value is a Gson LinkedTreeMap; other map types
        // are left as they are. The flag is written to the raw input because the VO parsed from a
        // map is a separate object that the next isLogSent call never sees.
        @Suppress("UNCHECKED_CAST")
        when (logging) {
            is LoggingVO -> logging.loggingBypass?.isLogSent = logSent
            else -> ((logging as? Map<*, *>)?.get("bypass") as? LinkedTreeMap<String, Any?>)?.put("logSent", logSent)
        }
    }

    private fun logClick(vo: LoggingVO) {
        // With the flag on, prepareLogging fills and resolves every schema even for clicks; the
        // fallback touches only click schemas.
        val loggingVo = FeatureControl.runFeature(
            featureId = CommonFeatureControl.ADD_DATA_FOR_CONCURRENT_MODIFICATION_EXCEPTION.featureId,
            fallback = { prepareClickLogging(vo) },
            feature = { prepareLogging(vo) }
        )
        ComponentLogFacade.sendClickLogs(loggingVo)

        // If the prepared VO carries adzerkLog, it is also sent as a click through its own facade.
        loggingVo?.adzerkLog?.let {
            AdzerkTrackingLogFacade.sendClickLog(it)
        }
    }

    private fun logExposure(vo: LoggingVO) {
        val loggingVo = FeatureControl.runFeature(
            featureId = CommonFeatureControl.ADD_DATA_FOR_CONCURRENT_MODIFICATION_EXCEPTION.featureId,
            fallback = { prepareExposureLogging(vo) },
            feature = { prepareLogging(vo) }
        )
        ComponentLogFacade.sendExposureLogs(loggingVo)
    }

    /**
     * Filling runs before converting so that values injected from the common params that hold
     * macros are resolved as well.
     */
    fun prepareLogging(loggingVO: LoggingVO): LoggingVO = convertAllSchemas(fillAllSchemas(loggingVO))

    fun prepareClickLogging(loggingVO: LoggingVO): LoggingVO = convertClickSchemas(fillClickSchemas(loggingVO))

    fun prepareExposureLogging(loggingVO: LoggingVO): LoggingVO = convertExposureSchemas(fillExposureSchemas(loggingVO))

    /**
     * Null or unparseable input is dropped without sending anything.
     */
    override fun doClickTracking(logging: Any?) {
        val vo = toLoggingVO(logging) ?: return
        logClick(vo)
    }

    override fun doExposureTracking(logging: Any?) {
        val vo = toLoggingVO(logging) ?: return
        logExposure(vo)

        // pageId is the id of the first flush-on-exit exposure event, or null when that list is
        // missing or empty.
        val pageId = vo.loggingBypass?.exposureSchemasToFlushOnPageExit?.firstOrNull()?.id
        // Exposure logs above are sent on every call; only the page-exit recording is gated.
        // logSent is set to true before recording so repeated exposures of the same payload skip
        // it until the callback clears the flag.
        if (!isLogSent(pageId, logging)) {
            setLogSent(pageId, logging, true)
            recordExposureForFlush(vo, pageId, logging)
        } // else 이미 보냄, skip

        // This block does not depend on the logSent check above.
        FeatureControl.createFeature(CommonFeatureControl.SUPPORT_FLUSH_ON_PAGE_EXIT_LOGS.featureId) {
            flushOnPageExit(vo) // FlushOnPageExit 로그 수집 기록 시작
        }
    }

}
