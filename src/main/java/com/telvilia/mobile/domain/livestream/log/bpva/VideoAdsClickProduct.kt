/*
 * Holds one ad product click event as a schema model. A Builder collects the page, event and ad
 * fields, and build creates the model. getMandatory lays those fields into a map under fixed keys,
 * along with fixed domain, category and log type values, while getId and getVersion report fixed
 * schema identifiers.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class VideoAdsClickProduct private constructor(
        private val pageName: String?,
        private val eventName: String?,
        private val adsId: String?,
        private val viewType: String?,
        private val landingType: String?,
        private val adsEventId: String?,
        private val landingUrl: String?,
        private val creativeType: String?,
        private val vendorItemIdString: String?,
        override val extra: MutableMap<String, Any?>,
        // Missing keys read through getValue yield null
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // These are returned by getId and getVersion as this schema's identity.
    private val schemaId = "9233"
    private val schemaVersion = "2"

    override fun getId(): String {
        return schemaId
    }

    override fun getMandatory(): MutableMap<String, Any?> {
        // Each call writes the same keys into the one stored map and returns that map itself, so
        // repeated calls give the same entries and a caller's changes land in the model's map.
        this.mandatoryFields.let { it ->
            it["domain"] = "cmg"
            it["logCategory"] = "event"
            it["logType"] = "click"
            it["pageName"] = this.pageName
            it["eventName"] = this.eventName
            it["adsId"] = this.adsId
            it["viewType"] = this.viewType
            it["landingType"] = this.landingType
            it["adsEventId"] = this.adsEventId
            it["landingUrl"] = this.landingUrl
            it["creativeType"] = this.creativeType
            it["vendorItemIdString"] = this.vendorItemIdString
            return it
        }
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    // Setters return the builder for chaining; most take non-null strings, while the landing URL
    // and vendor item id accept null, and any field never set stays null in the built model.
    data class Builder(  private var pageName: String? = null,
                    private var eventName: String? = null,
                    private var adsId: String? = null,
                    private var viewType: String? = null,
                    private var landingType: String? = null,
                    private var adsEventId: String? = null,
                    private var landingUrl: String? = null,
                    private var creativeType: String? = null,
                    private var vendorItemIdString: String? = null,
                    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun setAdsEventId(adsEventId: String) = apply { this.adsEventId = adsEventId }

        fun setAdsId(adsId: String) = apply { this.adsId = adsId }

        // The builder's extra map is passed on as is, so every model built from one builder shares
        // it.
        fun build() = VideoAdsClickProduct(
                pageName,
                eventName,
                adsId,
                viewType,
                landingType,
                adsEventId,
                landingUrl,
                creativeType,
                vendorItemIdString,
                extra
        )

        fun setCreativeType(creativeType: String) = apply { this.creativeType = creativeType }

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun setLandingType(landingType: String) = apply { this.landingType = landingType }

        fun setLandingUrl(landingUrl: String?) = apply { this.landingUrl = landingUrl }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setVendorItemIdString(vendorItemIdString: String?) = apply { this.vendorItemIdString = vendorItemIdString }

        fun setViewType(viewType: String) = apply { this.viewType = viewType }
    }
}
