/*
 * Builds the impression record for an auto-login success nudge, with its fields fixed at
 * construction. The Builder collects domain, pageName and an optional entryDomain, and build()
 * passes them with the extra map to the private constructor. getMandatory then adds constant
 * category, type and event name values alongside those fields.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

public class AutoLoginSuccessNudgeImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val entryDomain: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> =
        java.util.LinkedHashMap<String, Any?>().withDefault  { null as Any? },
) : SchemaModel {
    private val schemaId: String = "17384"

    private val schemaVersion: String = "1"

    override fun getId(): String? = schemaId

    override fun getVersion(): String? = schemaVersion

    override fun getExtra(): MutableMap<String, Any?>? = extra

    // The same map instance is updated and returned on each call. A null entryDomain is still
    // written as a key with a null value.
    override fun getMandatory(): MutableMap<String, Any?> {
        val mapping: MutableMap<String, Any?> = mandatory
        mapping.put("domain", this.domain)
        mapping.put("logCategory", "impression")
        mapping.put("logType", "impression")
        mapping.put("pageName", this.pageName)
        mapping.put("eventName", "auto_attempt_login_success_nudge_impression")
        mapping.put("entryDomain", this.entryDomain)
        return mapping
    }

    public data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var entryDomain: String? = null,
        private val extra: MutableMap<String, Any?> =
            java.util.LinkedHashMap<String, Any?>().withDefault  { null as Any? },
        private var ignoredField: Boolean? = null,
    ) {
        // Takes only domain and pageName; naming ignoredField skips the parameters in between, so
        // entryDomain stays null and a new empty extra map is created.
        public constructor(domain: String?, pageName: String?) : this(domain, pageName, ignoredField = null)

        // Returns this builder so it can be chained before build(); a later call replaces the
        // earlier value.
        public fun setEntryDomain(entryDomain: String?): AutoLoginSuccessNudgeImpression.Builder = apply {
            this.entryDomain = entryDomain
        }

        public fun build(): AutoLoginSuccessNudgeImpression = AutoLoginSuccessNudgeImpression(
            domain,
            pageName,
            entryDomain,
            extra
        )
    }
}
