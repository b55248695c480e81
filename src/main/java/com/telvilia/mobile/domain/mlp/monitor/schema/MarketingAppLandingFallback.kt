/*
 * Describes a campaign redirect log event that fell back, under schema id 18577 version 1, built
 * through the nested Builder and read through the SchemaModel getters. getMandatory writes into a
 * map owned by the instance, so that map stays empty until the first call. The extra map is the
 * very one the builder held, handed through by reference.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class MarketingAppLandingFallback private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val wRef: String?,
    private val adTrackEnabled: Boolean?,
    private val adTrackId: String?,
    private val fallbackReason: String?,
    private val fallbackPage: String?,
    private val applink: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val id = "18577"
    private val version = "1"

    override fun getId(): String = id
    override fun getVersion(): String = version

    // Fills the shared mandatory map on every call and hands back the same instance
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.also {
        // The first three keys are constants shared by every instance, and the rest copy
        // constructor values that may be null, so each call rewrites all eleven keys.
        it["domain"] = "marketing"
        it["logCategory"] = "campaign"
        it["logType"] =  "redirect"
        it["pageName"] = pageName
        it["eventName"] = eventName
        it["wRef"] = wRef
        it["adTrackEnabled"] = adTrackEnabled
        it["adTrackId"] = adTrackId
        it["fallbackReason"] = fallbackReason
        it["fallbackPage"] = fallbackPage
        it["applink"] = applink
    }

    override fun getExtra(): MutableMap<String, Any?> = extra

    // Being a data class, copy() yields a second builder that shares the same extra map instance,
    // and each setter returns this builder for chaining.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var wRef: String? = null,
        private var adTrackEnabled: Boolean? = null,
        private var adTrackId: String? = null,
        private var fallbackReason: String? = null,
        private var fallbackPage: String? = null,
        private var applink: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setWRef(wRef: String?) = apply { this.wRef = wRef }
        fun setFallbackReason(fallbackReason: String?) = apply { this.fallbackReason = fallbackReason }
        fun setApplink(applink: String?) = apply { this.applink = applink }

        // No mandatory argument is passed, so each built record starts with a fresh empty map,
        // while extra is handed over as the same map, not a copy.
        fun build() = MarketingAppLandingFallback(
            pageName,
            eventName,
            wRef,
            adTrackEnabled,
            adTrackId,
            fallbackReason,
            fallbackPage,
            applink,
            extra
        )
    }

    companion object
}
