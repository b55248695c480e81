/*
 * Describes one click on content in the review attachment viewer as a log record. Chained Builder
 * setters fill vendorItemId, productId and clickArea. build() hands them, with the extra map, to
 * the private constructor. mandatory then merges them with fixed labels.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewAttachmentViewerContentClick private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val clickArea: String?,
    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Same fixed schema id and version for every instance.
    private val schemaId: String = "14332"
    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val mandatory: Map<String, Any?>
        get() {
            // Runs on every read of mandatory: the fixed labels and current ids overwrite earlier
            // entries in the single backing map, which is returned itself rather than a copy.
            mandatoryParams["domain"] = "review"
            mandatoryParams["logCategory"] = "event"
            mandatoryParams["logType"] = "click"
            mandatoryParams["pageName"] = "review_attachment_viewer"
            mandatoryParams["eventName"] = "review_attachment_viewer_content_click"
            mandatoryParams["vendorItemId"] = vendorItemId
            mandatoryParams["productId"] = productId
            mandatoryParams["clickArea"] = clickArea
            return mandatoryParams
        }

    override val extra: Map<String, Any?>
        get() = extraParams

    data class Builder(
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private var clickArea: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = ReviewAttachmentViewerContentClick(vendorItemId, productId, clickArea, extra)

        // Each setter assigns and returns this builder through apply, so calls chain; a null
        // argument clears a value set earlier.
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setClickArea(clickArea: String?) = apply { this.clickArea = clickArea }
    }

    companion object
}
