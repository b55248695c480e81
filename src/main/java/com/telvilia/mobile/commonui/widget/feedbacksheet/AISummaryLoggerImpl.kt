/*
 * Sends click and exposure logs for a feedback bottom sheet. Each public method first turns its
 * input into a LoggingVO and does nothing if that gives null. Dismiss and submit add a type to the
 * mandatory map of every click schema before sending. Submit also merges the feedback entries into
 * each schema's extra map.
 */
package com.telvilia.mobile.commonui.widget.feedbacksheet

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo

class AISummaryLoggerImpl : AISummaryLogger {

    companion object

    /**
     * A map is parsed with parseLoggingVo, an existing LoggingVO is returned as is, and any other
     * value gives null.
     */
    private fun resolveLoggingVO(anyVal: Any?): LoggingVO? {
        return if (anyVal is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            (anyVal as? Map<String, Any>)?.parseLoggingVo()
        } else {
            anyVal as? LoggingVO
        }
    }

    private fun LoggingVO?.appendExtra(map: Map<String, Any?>) {
        this?.loggingBypass?.clickSchemas?.forEach { loggerModel -> loggerModel.extra.putAll(map) }
    }

    private fun LoggingVO?.putMandatory(map: Map<String, Any?>) {
        // put replaces values under keys that are already present, so a repeated type entry is
        // overwritten.
        this?.loggingBypass?.clickSchemas?.forEach { loggerModel -> map.forEach { loggerModel.mandatory.put(it.key, it.value) } }
    }

    override fun isSmartQnALogging(anyVal: Any?): Boolean {
        // smart Q&A logging is identified by the id of the first click schema
        return resolveLoggingVO(anyVal)?.loggingBypass?.clickSchemas?.getOrNull(0)?.run {
            // Only the first click schema is checked, and a missing or empty schema list gives
            // false.
            this.id == "18524"
        } ?: false
    }

    //AISummaryFeedbackBottomSheet dismiss click event logging
    override fun logFeedbackBottomSheetDismissed(vo: FeedbackBottomSheetVO?) {
        resolveLoggingVO(anyVal = vo?.logging)?.run {
            this.putMandatory(mapOf("type" to "dismiss"))
            ComponentLogFacade.sendClickLogs(this)
        }
    }

    //AISummaryFeedbackBottomSheet impression event logging
    override fun logFeedbackBottomSheetImpression(vo: FeedbackBottomSheetVO?) { // exposure event logging
        resolveLoggingVO(anyVal = vo?.logging)?.run {
            ComponentLogFacade.sendExposureLogs(this)
            // logSent is set back to false after the exposure log is sent.
            this.logSent = false
        }
    }

    // AISmartQnA module 제출 후 호출됨
    override fun logFeedbackBottomSheetSubmitClickedForSmartQnA(anyVal: Any?, feedbackMap: Map<String, Any?>) {
        resolveLoggingVO(anyVal)?.run {
            // Only the first click schema receives the feedback entries.
            this.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.putAll(feedbackMap)
            // The original anyVal is sent here, not the resolved VO. When anyVal is already a
            // LoggingVO, these are the same object, so the added entries are included in what is
            // sent.
            ComponentLogFacade.sendClickLogsForObject(anyVal)
        }
    }

    // AISummary module 제출 후 호출됨
    override fun logFeedbackBottomSheetSubmitClickedWithFeedback(vo: FeedbackBottomSheetVO?, feedbackMap: Map<String, Any?>) {
        //AISummaryFeedbackBottomSheet submit click event logging
        resolveLoggingVO(anyVal = vo?.logging)?.run {
            this.putMandatory(mapOf("type" to "submit" ))
            this.appendExtra(feedbackMap)
            ComponentLogFacade.sendClickLogs(this)
        }
    }
}
