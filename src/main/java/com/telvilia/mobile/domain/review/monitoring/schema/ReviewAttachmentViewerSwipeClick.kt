/*
 * Builds the swipe event log for the review attachment viewer, with the same Builder, build() and
 * mandatory flow as the other schema classes in this package. Its map carries the event category
 * and swipe type, plus the item, product and affordance values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

class ReviewAttachmentViewerSwipeClick private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val affordance: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "14330"
    override val version: String = "1"
    // The getter refills the instance's own map on every read, so the fixed strings always
    // overwrite anything a caller put under those keys earlier.
    override val mandatory: Map<String, Any?>
        get() = mandatoryValues.apply {
                this["domain"] = "review"
                this["logCategory"] = "event"
                this["logType"] = "swipe"
                this["pageName"] = "review_attachment_viewer"
                this["eventName"] = "review_attachment_viewer_swipe_click"
                this["vendorItemId"] = vendorItemId
                this["productId"] = productId
                this["affordance"] = affordance
            }

    // affordance is a nullable Boolean, so an unset builder yields a null entry rather than false.
    data class Builder (
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private var affordance: Boolean? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Setters chain through apply; for example, Builder().affordance(true).build() gives
        // mandatory entries with vendorItemId and productId null and affordance true.
        fun vendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun productId(productId: Long?) = apply { this.productId = productId }

        fun affordance(affordance: Boolean?) = apply { this.affordance = affordance }

        fun build() = ReviewAttachmentViewerSwipeClick(
            vendorItemId = vendorItemId,
            productId = productId,
            affordance = affordance,
            extra = extra
        )
    }

    companion object
}
