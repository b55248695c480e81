/*
 * Builds the log record for a cancel tap on the auto-login success nudge on the login page.
 * Domain, page, event name, category and type are companion constants, and only entryDomain
 * varies. The Builder gathers that value and an extra map, and build() pairs them with an empty
 * mandatory map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AutoAttemptLoginSuccessNudgeCancelClick private constructor(
    private val entryDomain : String?,
    extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?>
) : SchemaModel {
    override val id: String = "17658"
    override val version: String = "1"
    private val mandatoryMap: MutableMap<String, Any?> = mandatory
    /**
     * Each read stores the six mandatory keys into the same map and returns it, so entries a
     * caller changed under these keys are reset.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Mandatory
            mandatoryMap["domain"] = DOMAIN
            mandatoryMap["logCategory"] = LOG_CATEGORY
            mandatoryMap["logType"] = LOG_TYPE
            mandatoryMap["pageName"] = PAGE_NAME
            mandatoryMap["eventName"] = EVENT_NAME
            mandatoryMap["entryDomain"] = entryDomain
            return mandatoryMap
        }
    override val extra: Map<String, Any?> = extra

    data class Builder(
        internal var entryDomain : String? = null,
        internal val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Returns the same Builder so calls can be chained before build().
        fun setEntryDomain(entryDomain : String?) : Builder {
            this.entryDomain = entryDomain
            return this
        }

        fun build() : AutoAttemptLoginSuccessNudgeCancelClick {
            return AutoAttemptLoginSuccessNudgeCancelClick(entryDomain, extra, mutableMapOf<String, Any?>().withDefault { null })
        }
    }

    companion object {
        const val PAGE_NAME = "login"
        const val DOMAIN = "member"
        const val LOG_CATEGORY = "event"
        const val LOG_TYPE = "click"
        const val EVENT_NAME = "auto_attempt_login_success_nudge_cancel_click"
    }
}
