/*
 * Describes a login success nudge impression with a fixed schema id of 18773 and version 1.
 * Domain, page name, event name, country and language come from the caller. The constructor is
 * private, so instances come only from Builder.build(), which passes the builder's current values
 * and its extra map instance straight through.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class GwGlobalLoginSuccessNudge private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val country: String?,
    private val language: String?,
    override val extra: Map<*, *>,
    private val mut_mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "18773"
    override val version: String = "1"

    // Each read re-puts all seven keys into the same map and returns it. Because mut_mandatory is
    // wrapped with withDefault, getValue on a missing key yields null rather than throwing.
    override val mandatory: Map<*, *>
        get() = mut_mandatory.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", eventName)
            put("country", country)
            put("language", language)
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var country: String? = null,
        private var language: String? = null,
        private val extra: Map<*, *> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Lets callers pass only the three required values, leaving country, language and extra at
        // their defaults.
        constructor(domain: String?, pageName: String?, eventName: String?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun country(country: String?) = apply { this.country = country }
        fun language(language: String?) = apply { this.language = language }
        // May be called repeatedly, and each result shares this builder's extra map. Later country
        // or language calls do not change schemas already built.
        fun build(): GwGlobalLoginSuccessNudge {
            return GwGlobalLoginSuccessNudge(domain, pageName, eventName, country, language, extra)
        }
    }

    companion object
}
