/*
 * Records an opened URL scheme as a platform log event: domain, page name, full URL, query, host
 * and query keys. The Builder requires domain and schemeUrl and takes the rest through chained
 * setters. build() hands all of these values plus its extra map to the private constructor. Each
 * read of mandatory rewrites those keys, together with the fixed category, type and event name,
 * into the same map and returns it.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CoupangSchemeRecording private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val schemeUrl: String?,
    private val schemeQuery: String?,
    private val schemeHost: String?,
    private val schemeQueryKeys: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "14478"
    override val version: String = "1"

    companion object

    data class Builder(
        private var domain: String?,
        private var pageName: String? = null,
        private var schemeUrl: String?,
        private var schemeQuery: String? = null,
        private var schemeHost: String? = null,
        private var schemeQueryKeys: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // This constructor lets callers pass only the two required values; the named arguments
        // leave the others at their defaults, so Builder(d, u) gives a null pageName, schemeQuery,
        // schemeHost and schemeQueryKeys.
        constructor(domain: String?, schemeUrl: String?) :
            this(domain, schemeUrl = schemeUrl, ignoredField = null)

        fun build() =
            CoupangSchemeRecording(domain, pageName, schemeUrl, schemeQuery, schemeHost, schemeQueryKeys, extra)

        fun setPageName(pageName: String?) = apply {
            this.pageName = pageName
        }

        fun setSchemeHost(schemeHost: String?) = apply {
            this.schemeHost = schemeHost
        }

        fun setSchemeQuery(schemeQuery: String?) = apply {
            this.schemeQuery = schemeQuery
        }

        fun setSchemeQueryKeys(schemeQueryKeys: String?) = apply {
            this.schemeQueryKeys = schemeQueryKeys
        }
    }

    // Unset or null fields are stored as null entries rather than skipped, so every key is present
    // in the returned map.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = domain
            field["logCategory"] = "system"
            field["logType"] = "platform"
            field["pageName"] = pageName
            field["eventName"] = "coupang_scheme_recording"
            field["schemeUrl"] = schemeUrl
            field["schemeQuery"] = schemeQuery
            field["schemeHost"] = schemeHost
            field["schemeQueryKeys"] = schemeQueryKeys
            return field
        }
}
