/*
 * Builds the impression record for an auto-login logout success nudge. The Builder creates the
 * model through its private no-argument constructor and then assigns the model's private fields,
 * which a nested class may do in Kotlin. Each read of getMandatory fills the shared mandatory map
 * with fixed category, type and event name values, plus the stored domain, pageName and
 * entryDomain.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class AutoLoginLogoutSucessNudgeImpression private constructor() : SchemaModel {
    private val schemaId: String = "28648"

    private val schemaVersion: String = "3"

    private var domain: String? = null

    private var pageName: String? = null

    private var entryDomain: String? = null

    /**
     * Stays null only until build() assigns the builder's non-null map, so every model produced by
     * build() returns a non-null extra.
     */
    private var extra: MutableMap<String, Any?>? =
        null

    private var mandatory: MutableMap<String, Any?> =
        java.util.LinkedHashMap<String, Any?>().withDefault { null as Any? }

    override fun getId(): String? = schemaId

    override fun getVersion(): String? = schemaVersion

    override fun getExtra(): MutableMap<String, Any?>? = extra

    /**
     * Reuses and returns the one mandatory map, overwriting the same six keys on every call.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        val mapping: MutableMap<String, Any?>
        val __temp__mandatories__ = mandatory
        mapping = __temp__mandatories__
        mapping.put("domain", this.domain)
        mapping.put("logCategory", "impression")
        mapping.put("logType", "impression")
        mapping.put("pageName", this.pageName)
        mapping.put("eventName", "auto_attempt_login_logout_success_nudge_impression")
        mapping.put("entryDomain", this.entryDomain)
        return mapping
    }

    /**
     * The fields are public vars, so callers can change them on the builder between builds; each
     * build() creates a new model but hands it the same extra map.
     */
    public data class Builder(
        public var domain: String?,
        public var pageName: String?,
        public var entryDomain: String? = null,
        public var extra: MutableMap<String, Any?> =
            java.util.LinkedHashMap<String, Any?>().withDefault { null as Any? },
        public var ignoredField: Boolean? = null,
    ) {
        public fun build(): AutoLoginLogoutSucessNudgeImpression {
            val model: AutoLoginLogoutSucessNudgeImpression = AutoLoginLogoutSucessNudgeImpression()
            model.domain = domain
            model.pageName = pageName
            model.entryDomain = entryDomain
            model.extra = extra
            return model
        }
    }
}
