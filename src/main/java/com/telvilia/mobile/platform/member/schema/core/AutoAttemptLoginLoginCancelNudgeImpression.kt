/*
 * Builds the log record for the login-cancel nudge impression on the login page. Domain, page,
 * event name, category and type are all companion constants, and only entryDomain comes from the
 * caller. build() pairs the builder's entryDomain and extra map with a new empty mandatory map,
 * which the getter below fills.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AutoAttemptLoginLoginCancelNudgeImpression private constructor(
    private val entryDomain : String?,
    extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?>
) : SchemaModel {
    override val id: String = "17385"
    override val version: String = "1"
    private val mandatoryMap: MutableMap<String, Any?> = mandatory
    /**
     * Every read writes the same six keys into one map instance, so repeated reads give equal
     * content, and a caller's change to any of these keys is lost on the next read.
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
        fun setEntryDomain(entryDomain : String?) : Builder {
            this.entryDomain = entryDomain
            return this
        }

        fun build() : AutoAttemptLoginLoginCancelNudgeImpression {
            return AutoAttemptLoginLoginCancelNudgeImpression(entryDomain, extra, mutableMapOf<String, Any?>().withDefault { null })
        }
    }

    companion object {
        const val PAGE_NAME = "login"
        const val DOMAIN = "member"
        const val LOG_CATEGORY = "impression"
        const val LOG_TYPE = "impression"
        const val EVENT_NAME = "auto_attempt_login_login_cancel_nudge_impression"
    }
}
