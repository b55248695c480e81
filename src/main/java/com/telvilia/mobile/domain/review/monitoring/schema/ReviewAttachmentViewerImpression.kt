/*
 * Builds one impression log event for the review attachment viewer as a SchemaModel. A Builder
 * collects nullable values through chained setters, and build() hands them to the private
 * constructor. Reading mandatory writes fixed domain, category, type, page and event names plus
 * those values into one map held by the instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * The constructor is private, so instances come only from Builder.build(), which leaves
 * mandatoryValues at its default and so gives each instance a fresh map.
 */
class ReviewAttachmentViewerImpression private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val entryPoint: String?,
    private val reviewId: Long?,
    private val sdpVisitKey: String?,
    private val filterType: String?,
    private val filterValue: String?,
    private val catecode2: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "14328"
    override val version: String = "4"
    // Each read writes the same thirteen keys into mandatoryValues and returns that same map, so
    // repeated reads share one instance. The withDefault wrapper makes getValue on a missing key
    // return null, while plain get is unaffected.
    override val mandatory: Map<String, Any?>
        get() = mandatoryValues.apply {
                this["domain"] = "review"
                this["logCategory"] = "impression"
                this["logType"] = "impression"
                this["pageName"] = "review_attachment_viewer"
                this["eventName"] = "review_attachment_viewer_impression"
                this["vendorItemId"] = vendorItemId
                this["productId"] = productId
                this["entryPoint"] = entryPoint
                this["reviewId"] = reviewId
                this["sdpVisitKey"] = sdpVisitKey
                this["filterType"] = filterType
                this["filterValue"] = filterValue
                this["catecode2"] = catecode2
            }

    // Every field starts as null and build() forwards it as held, so an unset value shows up as a
    // null entry under its key in mandatory. extra is passed through unchanged.
    data class Builder (
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private var entryPoint: String? = null,
        private var reviewId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var filterType: String? = null,
        private var filterValue: String? = null,
        private var catecode2: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each setter assigns its field and returns this builder through apply, so calls chain;
        // for example, Builder().productId(5).reviewId(9).build() leaves the other six values
        // null.
        fun vendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun productId(productId: Long?) = apply { this.productId = productId }

        fun entryPoint(entryPoint: String?) = apply { this.entryPoint = entryPoint }

        fun reviewId(reviewId: Long?) = apply { this.reviewId = reviewId }

        fun filterType(filterType: String?) = apply { this.filterType = filterType }

        fun filterValue(filterValue: String?) = apply { this.filterValue = filterValue }

        fun catecode2(catecode2: Long?) = apply { this.catecode2 = catecode2 }

        fun build() = ReviewAttachmentViewerImpression(
            vendorItemId = vendorItemId,
            productId = productId,
            entryPoint = entryPoint,
            reviewId = reviewId,
            sdpVisitKey = sdpVisitKey,
            filterType = filterType,
            filterValue = filterValue,
            catecode2 = catecode2,
            extra = extra
        )
    }

    companion object
}
