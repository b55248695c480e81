/*
 * Describes one ad click during video play as a SchemaModel log record with a fixed id, a fixed
 * version and a map of mandatory fields. A Builder collects optional string fields through
 * chainable setters, and build copies their current values into a new record. Reading mandatory
 * writes a fixed set of keys into the record's map and returns it: constant domain, category and
 * type values, plus each builder field.
 */
package com.telvilia.mobile.domain.livestream.log.video

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so records come only from Builder.build, which never passes
 * mandatoryMap; each record therefore gets its own new default map.
 */
internal class VideoAdsClickPlay private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val vendorItemIdString: String?,
    private val creativeType: String?,
    private val landingUrl: String?,
    private val adsEventId: String?,
    private val landingType: String?,
    private val viewType: String?,
    private val adsId: String?,
    override val extra: Map<String, String?>,
    private val mandatoryMap: MutableMap<String, String?> = mutableMapOf<String, String?>().withDefault { null }
) : SchemaModel {
    private val logId: String = "10127"
    private val logVersion: String = "1"

    override val id: String
        get() = logId

    // Every read rewrites all twelve entries and returns the same mutable map, so unset fields
    // appear as keys with null values instead of being absent.
    override val mandatory: Map<String, String?>
        get() {
            mandatoryMap["domain"] = "cmg"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = eventName
            mandatoryMap["vendorItemIdString"] = vendorItemIdString
            mandatoryMap["creativeType"] = creativeType
            mandatoryMap["landingUrl"] = landingUrl
            mandatoryMap["adsEventId"] = adsEventId
            mandatoryMap["landingType"] = landingType
            mandatoryMap["viewType"] = viewType
            mandatoryMap["adsId"] = adsId
            return mandatoryMap
        }

    override val version: String
        get() = logVersion

    // All fields start null, and only setter calls made before build reach a record; later setter
    // calls leave records that are already built unchanged.
    class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var vendorItemIdString: String? = null,
        private var creativeType: String? = null,
        private var landingUrl: String? = null,
        private var adsEventId: String? = null,
        private var landingType: String? = null,
        private var viewType: String? = null,
        private var adsId: String? = null,
        private val extra: Map<String, String?> = mutableMapOf<String, String?>().withDefault { null }
    ) {
        fun withAdsEventId(adsEventId: String): Builder {
            this.adsEventId = adsEventId
            return this
        }

        fun withAdsId(adsId: String): Builder {
            this.adsId = adsId
            return this
        }

        // Can be called repeatedly; each call makes a new record from the builder's current
        // values.
        fun build(): VideoAdsClickPlay {
            return VideoAdsClickPlay(
                pageName, eventName, vendorItemIdString, creativeType, landingUrl, adsEventId,
                landingType, viewType, adsId, extra
            )
        }

        fun withCreativeType(creativeType: String): Builder {
            this.creativeType = creativeType
            return this
        }

        fun withEventName(eventName: String): Builder {
            this.eventName = eventName
            return this
        }

        fun withLandingType(landingType: String): Builder {
            this.landingType = landingType
            return this
        }

        // The landingUrl and vendorItemIdString setters accept null, so a caller can clear them;
        // the other setters take only non-null strings.
        fun withLandingUrl(landingUrl: String?): Builder {
            this.landingUrl = landingUrl
            return this
        }

        fun withPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun withVendorItemIdString(vendorItemIdString: String?): Builder {
            this.vendorItemIdString = vendorItemIdString
            return this
        }

        fun withViewType(viewType: String): Builder {
            this.viewType = viewType
            return this
        }

        // Equality covers all ten builder fields, and extra is compared by map contents.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (vendorItemIdString != other.vendorItemIdString) return false
            if (creativeType != other.creativeType) return false
            if (landingUrl != other.landingUrl) return false
            if (adsEventId != other.adsEventId) return false
            if (landingType != other.landingType) return false
            if (viewType != other.viewType) return false
            if (adsId != other.adsId) return false
            if (extra != other.extra) return false

            return true
        }

        // Combines the same ten fields with the usual multiply-by-31 scheme, counting null fields
        // as 0, so the result stays consistent with equals.
        override fun hashCode(): Int {
            var result = pageName?.hashCode() ?: 0
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (vendorItemIdString?.hashCode() ?: 0)
            result = 31 * result + (creativeType?.hashCode() ?: 0)
            result = 31 * result + (landingUrl?.hashCode() ?: 0)
            result = 31 * result + (adsEventId?.hashCode() ?: 0)
            result = 31 * result + (landingType?.hashCode() ?: 0)
            result = 31 * result + (viewType?.hashCode() ?: 0)
            result = 31 * result + (adsId?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        // Lists every field, including landingUrl and extra, for debugging output.
        override fun toString(): String {
            return "Builder(pageName=$pageName, eventName=$eventName, vendorItemIdString=$vendorItemIdString, creativeType=$creativeType, landingUrl=$landingUrl, adsEventId=$adsEventId, landingType=$landingType, viewType=$viewType, adsId=$adsId, extra=$extra)"
        }
    }

    companion object
}
