/*
 * Builds one log record carrying a fixed schema id and version plus thirteen nullable
 * image-related strings for the SchemaModel interface. The nested Builder collects the strings
 * through chained setters, and build() passes them, with the extra map, to the private
 * constructor. Reading mandatory writes five fixed labels and the thirteen values into a map owned
 * by the instance, then returns it. That map is the only state touched after build(). Every read
 * rewrites the same entries, so reads can repeat in any order.
 */
package com.telvilia.mobile.common.logger.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Instances come only from Builder.build() because the constructor is private. mandatoryFields is
 * a defaulted constructor parameter, so each instance gets its own map. Its withDefault wrapper
 * makes getValue return null for a missing key instead of throwing.
 */
@Suppress("unused", "MemberVisibilityCanPrivate")
class SdpImageTimeSpent private constructor(
    private val sdpVisitKey: String?,
    private val vendorItemIdString: String?,
    private val itemIdString: String?,
    private val productIdString: String?,
    private val sourceType: String?,
    private val searchId: String?,
    private val imageStartTimes: String?,
    private val imageEndTimes: String?,
    private val imagesClicked: String?,
    private val imagesZoomed: String?,
    private val expandImageStartTimes: String?,
    private val expandImageEndTimes: String?,
    private val expandImagesZoomed: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { discard(it) }
) : SchemaModel {

    // The id and version are fixed strings shared by every instance; the id and version getters
    // below only expose them.
    private val schemaId: String = "17273"

    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val extra: Map<String, Any?>
        get() = extraFields

    override val mandatory: Map<String, Any?>
        get() {
            // Returns the same map instance on every read, holding exactly 18 keys: five constants
            // followed by the thirteen builder values, in insertion order on the first read.
            mandatoryFields["domain"] = "SDP"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "sdp"
            mandatoryFields["eventName"] = "sdp_time_spent_image_logging_event"
            // Unset builder fields are stored as null values, so the key is present but empty. For
            // example, a record built with only setSdpVisitKey("k") still has 18 keys, and 12 of
            // them map to null.
            mandatoryFields["sdpVisitKey"] = sdpVisitKey
            mandatoryFields["vendorItemIdString"] = vendorItemIdString
            mandatoryFields["itemIdString"] = itemIdString
            mandatoryFields["productIdString"] = productIdString
            mandatoryFields["sourceType"] = sourceType
            mandatoryFields["searchId"] = searchId
            mandatoryFields["imageStartTimes"] = imageStartTimes
            mandatoryFields["imageEndTimes"] = imageEndTimes
            mandatoryFields["imagesClicked"] = imagesClicked
            mandatoryFields["imagesZoomed"] = imagesZoomed
            mandatoryFields["expandImageStartTimes"] = expandImageStartTimes
            mandatoryFields["expandImageEndTimes"] = expandImageEndTimes
            mandatoryFields["expandImagesZoomed"] = expandImagesZoomed
            return mandatoryFields
        }

    companion object {
        /**
         * Ignores its key and always returns null; both the instance map and the builder's extra
         * map use it as the fallback for absent keys.
         */
        private fun discard(key: String): Any? = null
    }

    // Being a data class, equals, hashCode, toString and copy cover every constructor property,
    // including extra and ignoredField. build() never reads ignoredField. extra has no setter, so
    // it can only be supplied as a constructor argument.
    data class Builder(

        private var sdpVisitKey: String? = null,

        private var vendorItemIdString: String? = null,

        private var itemIdString: String? = null,

        private var productIdString: String? = null,

        private var sourceType: String? = null,

        private var searchId: String? = null,

        private var imageStartTimes: String? = null,

        private var imageEndTimes: String? = null,

        private var imagesClicked: String? = null,

        private var imagesZoomed: String? = null,

        private var expandImageStartTimes: String? = null,

        private var expandImageEndTimes: String? = null,

        private var expandImagesZoomed: String? = null,

        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { discard(it) },

        private var ignoredField: Boolean? = null

    ) {

        // Each setter assigns the value and returns this builder through apply, so calls chain. A
        // later call for the same field overwrites the earlier value, and passing null clears it.
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setVendorItemIdString(vendorItemIdString: String?) = apply { this.vendorItemIdString = vendorItemIdString }

        fun setItemIdString(itemIdString: String?) = apply { this.itemIdString = itemIdString }

        fun setProductIdString(productIdString: String?) = apply { this.productIdString = productIdString }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setImageStartTimes(imageStartTimes: String?) = apply { this.imageStartTimes = imageStartTimes }

        fun setImageEndTimes(imageEndTimes: String?) = apply { this.imageEndTimes = imageEndTimes }

        fun setImagesClicked(imagesClicked: String?) = apply { this.imagesClicked = imagesClicked }

        fun setImagesZoomed(imagesZoomed: String?) = apply { this.imagesZoomed = imagesZoomed }

        fun setExpandImageStartTimes(expandImageStartTimes: String?) = apply { this.expandImageStartTimes = expandImageStartTimes }

        fun setExpandImageEndTimes(expandImageEndTimes: String?) = apply { this.expandImageEndTimes = expandImageEndTimes }

        fun setExpandImagesZoomed(expandImagesZoomed: String?) = apply { this.expandImagesZoomed = expandImagesZoomed }

        // Can be called repeatedly; each call creates a new record from the current values.
        // Records from one builder all receive the same extra map reference.
        fun build() = SdpImageTimeSpent(
            sdpVisitKey = sdpVisitKey,
            vendorItemIdString = vendorItemIdString,
            itemIdString = itemIdString,
            productIdString = productIdString,
            sourceType = sourceType,
            searchId = searchId,
            imageStartTimes = imageStartTimes,
            imageEndTimes = imageEndTimes,
            imagesClicked = imagesClicked,
            imagesZoomed = imagesZoomed,
            expandImageStartTimes = expandImageStartTimes,
            expandImageEndTimes = expandImageEndTimes,
            expandImagesZoomed = expandImagesZoomed,
            extraFields = extra
        )

    }

}
