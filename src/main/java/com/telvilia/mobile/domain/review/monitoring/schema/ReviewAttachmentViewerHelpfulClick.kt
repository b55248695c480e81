/*
 * Describes a helpful click in the review attachment viewer as a log record, built only through
 * Builder. The setters store vendorItemId and productId, and build() passes them with the extra
 * map to the private constructor. mandatory adds fixed labels to those values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewAttachmentViewerHelpfulClick private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "14331"
    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val mandatory: Map<String, Any?>
        get() {
            // The backing map keeps insertion order; repeated reads replace values under the same
            // seven keys, so the map does not grow from these reads.
            mandatoryParams["domain"] = "review"
            mandatoryParams["logCategory"] = "event"
            mandatoryParams["logType"] = "click"
            mandatoryParams["pageName"] = "review_attachment_viewer"
            mandatoryParams["eventName"] = "review_attachment_viewer_helpful_click"
            mandatoryParams["vendorItemId"] = vendorItemId
            mandatoryParams["productId"] = productId
            return mandatoryParams
        }

    override val extra: Map<String, Any?>
        get() = extraParams

    data class Builder(
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Builder holds extra by reference: two builds from one Builder give records sharing one
        // extra map, and the data class copy() shares it too.
        fun build() = ReviewAttachmentViewerHelpfulClick(vendorItemId, productId, extra)

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
    }

    companion object
}
