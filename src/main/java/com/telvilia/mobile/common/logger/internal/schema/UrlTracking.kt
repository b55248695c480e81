/*
 * Builds a URL-tracking log event as a SchemaModel. A UrlTracking.Builder takes every value in its
 * constructor, since it has no setters, and its build() creates the instance through the private
 * constructor. The mandatory map combines the five fields with the constant logCategory "system"
 * and logType "platform".
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class UrlTracking private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val urlOwner: String?,
    private val targetWebUrl: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "20419"

    override val version: String = "1"

    // Refills and returns the same map on each read, storing null fields as explicit null entries.
    override val mandatory: Map<String, Any?>
        get() = mandatoryParams.apply {
            put("domain", domain)
            put("logCategory", "system")
            put("logType", "platform")
            put("pageName", pageName)
            put("eventName", eventName)
            put("urlOwner", urlOwner)
            put("targetWebUrl", targetWebUrl)
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var urlOwner: String? = null,
        private var targetWebUrl: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Passes the builder's extra map itself, not a copy.
        fun build() = UrlTracking(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            urlOwner = urlOwner,
            targetWebUrl = targetWebUrl,
            extra = extra
        )
    }

    companion object
}
