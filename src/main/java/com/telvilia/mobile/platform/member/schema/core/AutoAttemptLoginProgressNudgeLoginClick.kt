/*
 * Builds the log record for a login tap on the auto-login progress nudge. All mandatory values
 * except entryDomain are companion constants. build() gives the constructor the builder's map and
 * a fresh mandatory map, which the getter fills on each read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AutoAttemptLoginProgressNudgeLoginClick private constructor(
    private val entryDomain : String?,
    extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?>
) : SchemaModel {
    override val id: String = "17888"
    override val version: String = "1"
    private val mandatoryMap: MutableMap<String, Any?> = mandatory
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Mandatory
            mandatoryMap["domain"] = DOMAIN
            mandatoryMap["pageName"] = PAGE_NAME
            mandatoryMap["logCategory"] = LOG_CATEGORY
            mandatoryMap["logType"] = LOG_TYPE
            mandatoryMap["eventName"] = EVENT_NAME
            mandatoryMap["entryDomain"] = entryDomain
            return mandatoryMap
        }
    override val extra: Map<String, Any?> = extra

    /**
     * entryDomain has no default and no setter, so it is set only when the Builder is constructed,
     * although null is accepted.
     */
    data class Builder(
        internal var entryDomain : String?,
        internal val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun build() : AutoAttemptLoginProgressNudgeLoginClick {
            return AutoAttemptLoginProgressNudgeLoginClick(
                entryDomain,
                extra, mutableMapOf<String, Any?>().withDefault { null }
            )
        }
    }

    companion object {
        const val PAGE_NAME = "login"
        const val DOMAIN = "member"
        const val LOG_CATEGORY = "event"
        const val LOG_TYPE = "click"
        const val EVENT_NAME = "auto_attempt_login_progress_nudge_login_click"
    }
}
