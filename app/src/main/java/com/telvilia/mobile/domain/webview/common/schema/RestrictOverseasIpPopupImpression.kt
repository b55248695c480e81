/*
 * Builds the impression log model with schema id 20458 by the same path. The Builder feeds the
 * private constructor, then mandatory fills a map held by the instance with the given fields plus
 * the fixed category and type impression.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

class RestrictOverseasIpPopupImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val blockOverseasIp: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    override val id = "20458"
    override val version = "1"
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", eventName)
            put("blockOverseasIp", blockOverseasIp)
        }

    // blockOverseasIp has no setter, so it is set only by passing it to this primary constructor.
    // The three-argument constructor leaves it null, and mandatory then stores the blockOverseasIp
    // key with a null value. build() gives each model a fresh mandatoryMap through the constructor
    // default.
    data class Builder(
            private var domain: String?,
            private var pageName: String?,
            private var eventName: String?,
            private var blockOverseasIp: Boolean? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {
        // ignoredField keeps this signature apart from the primary constructor
        constructor(domain: String?, pageName: String?, eventName: String?) :
                this(domain, pageName, eventName, ignoredField = null)

        fun build(): RestrictOverseasIpPopupImpression {
            return RestrictOverseasIpPopupImpression(
                    domain, pageName, eventName, blockOverseasIp, extra)
        }
    }

    companion object
}
