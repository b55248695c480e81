/*
 * Defines a log record with a fixed schema id and version, created only through a nested Builder
 * that copies its fields into the private constructor. The mandatory map is refilled from those
 * fields on every read, and extra is passed through unchanged.
 */
package com.telvilia.mobile.common.blankdetection

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * The constructor is private, so instances come only from Builder.build, which leaves
 * mandatoryFields at its default empty map.
 */
class AbnormalUiDetectionToolLog private constructor(
    private val domain: String?,
    private val logCategory: String?,
    private val logType: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val page: String?,
    private val viewNum: Long?,
    private val checkedViewNum: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "20021"
    override val version: String = "1"

    // Each read writes all eight keys into the same backing map and returns that map, so repeated
    // reads return one instance holding current values; null fields are stored as null entries,
    // not omitted.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", logCategory)
            put("logType", logType)
            put("pageName", pageName)
            put("eventName", eventName)
            put("page", page)
            put("viewNum", viewNum)
            put("checkedViewNum", checkedViewNum)
        }
    data class Builder(
        private var domain: String?,
        private var logCategory: String?,
        private var logType: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var page: String? = null,
        private var viewNum: Long? = null,
        private var checkedViewNum: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // The Builder's extra map is handed over as is, so later changes to it through the Builder
        // are seen by the built log.
        fun build(): AbnormalUiDetectionToolLog {
            return AbnormalUiDetectionToolLog(
                domain = domain,
                logCategory = logCategory,
                logType = logType,
                pageName = pageName,
                eventName = eventName,
                page = page,
                viewNum = viewNum,
                checkedViewNum = checkedViewNum,
                extra = extra
            )
        }
    }

    // An empty companion object lets extension functions be declared on
    // AbnormalUiDetectionToolLog.Companion.
    companion object
}
