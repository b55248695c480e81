/*
 * Describes one analytics click event for an image gallery in the review widget on the sdp page,
 * packaged as a SchemaModel with the fixed id "1009" and version "2". Callers fill a Builder with
 * product identifiers and any extra key/value pairs, call build(), and pass the result to whatever
 * consumes SchemaModel, which reads getId, getVersion, getMandatory and getExtra. The constant
 * event fields and the identifiers are written into the mandatory map only when getMandatory is
 * called, not at construction.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewSdpBtfReviewWidgetImageGalleryClick private constructor(
    private val productId: String?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val sdpVisitKey: String?,
    private val extraFields: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {

    private val schemaId = "1009"

    private val schemaVersion = "2"

    override fun getExtra(): Map<String, Any?> {
        return extraFields
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getMandatory(): Map<String, Any?> {
        // Each call rewrites the same nine keys, so repeated calls leave the map's content
        // unchanged. The returned map is this instance's own mutable map, not a snapshot.
        mandatoryFields.put(key = "domain", value = "review")
        mandatoryFields.put(key = "logCategory", value = "event")
        mandatoryFields.put(key = "logType", value = "click")
        mandatoryFields.put(key = "pageName", value = "sdp")
        mandatoryFields.put(key = "eventName", value = "click_review_pdp_image_gallery_click")
        mandatoryFields.put(key = "productId", value = productId)
        mandatoryFields.put(key = "vendorItemId", value = vendorItemId)
        mandatoryFields.put(key = "itemId", value = itemId)
        mandatoryFields.put(key = "sdpVisitKey", value = sdpVisitKey)

        return mandatoryFields
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    data class Builder(
        private var productId: String?,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        constructor(productId: String?) : this(productId = productId, ignoredField = null)

        fun setVendorItemId(vendorItemId: Long?) : Builder {
            this.vendorItemId = vendorItemId

            return this
        }

        // This map is the same object that build() hands to the event, so pairs added after
        // build() still show up in that event's getExtra.
        fun putExtra(key: String, value: Any): Builder {
            extra.put(key = key, value = value)

            return this
        }

        fun build() = ReviewSdpBtfReviewWidgetImageGalleryClick(
            productId = productId,
            vendorItemId = vendorItemId,
            itemId = itemId,
            sdpVisitKey = sdpVisitKey,
            extraFields = extra
        )
    }

    companion object
}
