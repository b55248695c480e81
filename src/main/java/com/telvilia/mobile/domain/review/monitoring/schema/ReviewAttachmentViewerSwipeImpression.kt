/*
 * Builds the swipe impression log for the review attachment viewer. A Builder holds the two
 * nullable ids, build() passes them to the private constructor, and reading mandatory fills the
 * instance's map with fixed names plus those ids.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

class ReviewAttachmentViewerSwipeImpression private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "14329"
    override val version: String = "1"
    // Seven entries are written on every read, five of them constant strings and two copied from
    // the constructor values. The map returned is the same mutable instance each time.
    override val mandatory: Map<String, Any?>
        get() = mandatoryValues.apply {
                this["domain"] = "review"
                this["logCategory"] = "impression"
                this["logType"] = "impression"
                this["pageName"] = "review_attachment_viewer"
                this["eventName"] = "review_attachment_viewer_swipe_impression"
                this["vendorItemId"] = vendorItemId
                this["productId"] = productId
            }

    // With no setter called, build() still succeeds and both id entries in mandatory are null.
    data class Builder (
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun vendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun productId(productId: Long?) = apply { this.productId = productId }

        fun build() = ReviewAttachmentViewerSwipeImpression(
            vendorItemId = vendorItemId,
            productId = productId,
            extra = extra
        )
    }

    companion object
}
