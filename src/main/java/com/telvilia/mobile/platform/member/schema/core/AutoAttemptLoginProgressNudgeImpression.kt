/*
 * Builds the log record for the auto-login progress nudge impression. Domain, page and event names
 * come from the caller, and the impression category and type are constants. build() passes the
 * builder's fields and its extra map to the private constructor, together with a fresh mandatory
 * map that the getter fills on each read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AutoAttemptLoginProgressNudgeImpression private constructor(
    private val domain : String?, private val pageName : String?, private val eventName : String?,
    private val entryDomain: String?,
    extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?>
) : SchemaModel {
    override val id: String = "17734"
    override val version: String = "1"
    private val mandatoryMap: MutableMap<String, Any?> = mandatory
    /**
     * The getter rewrites the same map each time it is read, so constructor-time values win over
     * any edits a caller made to these six keys.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Mandatory
            mandatoryMap["domain"] = domain
            mandatoryMap["logCategory"] = LOG_CATEGORY
            mandatoryMap["logType"] = LOG_TYPE
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = eventName
            mandatoryMap["entryDomain"] = entryDomain
            return mandatoryMap
        }
    override val extra: Map<String, Any?> = extra

    data class Builder(
        internal var domain: String?,
        internal var pageName: String?,
        internal var eventName: String?,
        internal var entryDomain : String? = null,
        internal val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        internal var ignoredField: Boolean? = null
    ) {
        // Calls with three arguments pick this overload; the named ignoredField argument sends
        // delegation to the primary constructor instead of back to this one, and the field is not
        // read anywhere else.
        constructor(domain: String?, pageName: String?, eventName: String?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun setEntryDomain(entryDomain : String?) : Builder {
            this.entryDomain = entryDomain
            return this
        }

        fun build() : AutoAttemptLoginProgressNudgeImpression {
            // Named arguments keep each builder field aligned with the constructor parameter of
            // the same name.
            return AutoAttemptLoginProgressNudgeImpression(
                domain = domain, pageName = pageName, eventName = eventName,
                entryDomain =  entryDomain,
                extra = extra,
                mandatory = mutableMapOf<String, Any?>().withDefault { null }
            )
        }
    }

    companion object {
        const val LOG_CATEGORY = "impression"
        const val LOG_TYPE = "impression"
    }
}
