/*
 * Describes an app-link campaign redirect log event, under schema id 18618 version 1, built
 * through the nested Builder and read via the SchemaModel getters. getMandatory fills a map owned
 * by the instance with three constant category keys, the five constructor fields and a constant
 * applink flag, then returns that map. The extra map is the one the builder held.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class MarketingApplink private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val adTrackEnabled: Boolean?,
    private val wRef: String?,
    private val adTrackId: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val id = "18618"
    private val version = "1"

    override fun getId(): String = id
    override fun getVersion(): String = version

    // Fills the shared mandatory map on every call and hands back the same instance
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.also {
        it["domain"] = "marketing"
        it["logCategory"] = "campaign"
        it["logType"] =  "redirect"
        it["pageName"] = pageName
        it["eventName"] = eventName
        it["adTrackEnabled"] = adTrackEnabled
        it["wRef"] = wRef
        it["adTrackId"] = adTrackId
        // The fallback record stores the link string under this key, but this record always stores
        // the Boolean true.
        it["applink"] = true
    }

    override fun getExtra(): MutableMap<String, Any?> = extra

    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var adTrackEnabled: Boolean? = null,
        private var wRef: String? = null,
        private var adTrackId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setWRef(wRef: String?) = apply { this.wRef = wRef }

        // The positional arguments follow this constructor's order, which puts adTrackEnabled
        // before wRef.
        fun build() = MarketingApplink(pageName, eventName, adTrackEnabled, wRef, adTrackId, extra)
    }

    companion object
}
