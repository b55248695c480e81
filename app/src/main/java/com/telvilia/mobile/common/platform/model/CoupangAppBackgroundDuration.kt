/*
 * A log schema model with a constant id and version. Its mandatory map sets constant domain,
 * category, type, page and event fields, plus the duration and app status passed in. Instances are
 * made through Builder, which turns the AppStatus enum into its string value.
 */
package com.telvilia.mobile.common.platform.model

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * [12101][coupang_app_background_duration]
 * background 에 머문 시간 (초), foreground 전환 또는 terminate 시점에 기록
 * logCategory=system, logType=platform
 */
class CoupangAppBackgroundDuration private constructor(
    private val backgroundDuration: Long?,
    private val appStatus: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields : MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "12101"
    override val version: String = "2"

    // Writes into the same backing map on every read. Caller changes to these seven keys are
    // overwritten by the next read, while any other keys stay in the map.
    override val mandatory: MutableMap<String, Any?> get() {
        mandatoryFields["domain"] = "CoupangAPP"
        mandatoryFields["logCategory"] = "system"
        mandatoryFields["logType"] = "platform"
        mandatoryFields["pageName"] = "App"
        mandatoryFields["eventName"] = "coupang_app_background_duration"
        mandatoryFields["backgroundDuration"] = backgroundDuration
        mandatoryFields["appStatus"] = appStatus
        return mandatoryFields
    }

    data class Builder(
        private var backgroundDuration: Long?,
        private var appStatus: AppStatus?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        constructor(backgroundDuration: Long?, appStatus: AppStatus?) : this(backgroundDuration, appStatus, ignoredField = null)

        // A null appStatus stays null. Otherwise the enum's value string is used, for example
        // TERMINATE gives "TERMINATE".
        fun build(): CoupangAppBackgroundDuration =
                CoupangAppBackgroundDuration( backgroundDuration = backgroundDuration, appStatus = appStatus?.value, extra = extra)
    }

    enum class AppStatus(val value: String) {
        FOREGROUND("FOREGROUND"),
        TERMINATE("TERMINATE")
    }

    companion object
}
