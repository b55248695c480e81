/*
 * Builds the review-domain impression record that reports how long review activity fragments were
 * exposed, as a SchemaModel with a mandatory map and an extra map. Builder holds the values,
 * starting from a page name and a duration, and build passes them to the private constructor.
 * Reading mandatory refreshes fixed domain, category, type and event-name keys plus every field in
 * one map kept by the instance; id and version are constants.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Every field is nullable and none is checked, so a record can be built with a null pageName or
 * duration; mandatory then maps those keys to null.
 */
class ReviewActivityFragmentsExposedDurationImpression private constructor(

    private val pageName: String?,
    private val duration: Long?,
    private val parentView: String?,
    private val content: String?,
    private val reviewLists: String?,
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val filterValue: String?,
    private val filterType: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    companion object

    // The fixed fields are written again on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {

            // Each read overwrites these fourteen keys in the same map, and any other keys put
            // into it stay.
            field["domain"] = "review"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = pageName
            field["eventName"] = "impression_review_activity_fragments_exposed_duration"
            field["duration"] = duration
            field["parentView"] = parentView
            field["content"] = content
            field["reviewLists"] = reviewLists
            field["productId"] = productId
            field["vendorItemId"] = vendorItemId
            field["sdpVisitKey"] = sdpVisitKey
            field["filterValue"] = filterValue
            field["filterType"] = filterType
            return field

        }

    override val id: String = "1102"
    override val version: String = "3"

    data class Builder(
        private var pageName: String?,
        private var duration: Long?,
        private var parentView: String? = null,
        private var content: String? = null,
        private var reviewLists: String? = null,
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var filterValue: String? = null,
        private var filterType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Delegates to the primary constructor, leaving the eight optional values null and extra
        // as a new empty map.
        constructor(pageName: String?, duration: Long?) : this(pageName, duration, ignoredField = null)

        // Arguments are positional and several neighbours share the type String?, so this order
        // must match the class constructor exactly, or values such as parentView and content would
        // swap without a compile error.
        fun build() = ReviewActivityFragmentsExposedDurationImpression(

                pageName,
                duration,
                parentView,
                content,
                reviewLists,
                productId,
                vendorItemId,
                sdpVisitKey,
                filterValue,
                filterType,
                extra
        )

        // Each setter returns this builder, so calls chain before build, and a later call replaces
        // an earlier value.
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setReviewLists(reviewLists: String?) = apply { this.reviewLists = reviewLists }
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun setFilterValue(filterValue: String?) = apply { this.filterValue = filterValue }
        fun setFilterType(filterType: String?) = apply { this.filterType = filterType }
        fun setParentView(parentView: String?) = apply { this.parentView = parentView }
        fun setContent(content: String?) = apply { this.content = content }
    }
}
