/*
 * Holds one impression log record made of only three names and an extra map, and passes them to a
 * logger through the SchemaModel getters. A Builder collects the names, and build, the only way to
 * create an instance, passes them on. getMandatory then writes a five-key map with category and
 * type both set to impression.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

class EasyLoginOverseasIpBlockedPopupImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    data class Builder(
        var domain: String?,
        var pageName: String?,
        var eventName: String?,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        var ignoredField: Boolean? = null
    ) {
        constructor(
            domain: String?,
            pageName: String?,
            eventName: String?
        ) : this(domain, pageName, eventName, ignoredField = null)

        // The builder's extra map is shared, not copied, so later changes to it still reach
        // getExtra.
        fun build() = EasyLoginOverseasIpBlockedPopupImpression(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            extra = extra
        )
    }

    private val id: String = "20460"
    private val version: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = id

    // Fills the fixed log fields into the mandatory map on every call.
    override fun getMandatory(): Map<String, Any?> = mandatory.also {
        // Null names are still written as keys, so the map keeps five entries on every call.
        it["domain"] = domain
        it["logCategory"] = "impression"
        it["logType"] = "impression"
        it["pageName"] = pageName
        it["eventName"] = eventName
    }

    override fun getVersion(): String = version

    companion object
}
