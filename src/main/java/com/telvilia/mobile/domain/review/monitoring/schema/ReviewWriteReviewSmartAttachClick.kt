/*
 * Records a click on the smart attach control of the review-writing page. A Builder takes
 * vendorId, serviceType and reviewType up front and product, option and rating through setters.
 * build() passes them with the extra map to the private constructor. Each read of mandatory then
 * writes the fixed keys and all six fields into the same map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * - pageName : write_review_page
 * - eventName : click_review_advanced_write_smart_attach
 *
 * - productId : 상품번호
 * - vendorItemId : 옵션
 * - vendorId
 * - serviceType : 어떤서비스끝에서 리뷰쓰기를 진입헀는지
 * - rating
 * - reviewType
 *
 */
class ReviewWriteReviewSmartAttachClick private constructor(
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val vendorId: String?,
    private val serviceType: String?,
    private val rating: String?,
    private val reviewType: String?,

    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    // Returned unchanged by id and version, so they hold for every instance.
    private val schemaId: String =  "995"
    private val schemaVersion: String =  "2"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Fills the mandatory fields into the same map on every access
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
        put("domain", "review")
        put("logCategory", "event")
        put("logType", "click")
                put("pageName", "write_review_page")
                put("eventName", "click_review_advanced_write_smart_attach")
        // Entries are written even when null, so the map always carries these keys after a read.
        put("productId", productId)
        put("vendorItemId", vendorItemId)
        put("vendorId", vendorId)
        put("serviceType", serviceType)
        put("rating", rating)
        put("reviewType", reviewType)

    }

    // Properties without defaults must be named or given through the three-argument constructor
    // below.
    data class Builder(
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var vendorId: String?,
            private var serviceType: String?,
            private var rating: String? = null,
            private var reviewType: ReviewType?,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null) {

        // Allows a positional call with the required values; the remaining properties start at
        // their defaults.
        constructor(vendorId: String?, serviceType: String?, reviewType: ReviewType?) : this(
                vendorId = vendorId,
                serviceType = serviceType,
                reviewType = reviewType,
                ignoredField = null)

        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        // Like the other setters it returns the builder itself, so calls chain before build().
        fun setRating(rating: String?) = apply { this.rating = rating }

        fun addExtra(key: String, value: Any) = apply { this.extra.put(key, value) }

        // Arguments follow the constructor's order, with rating before reviewType. reviewType is
        // reduced to its string, and a null enum gives null.
        fun build() = ReviewWriteReviewSmartAttachClick(
                productId,
                vendorItemId,
                vendorId,
                serviceType,
                rating,
                reviewType?.value,

                extra)


    }

    companion object {}

    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR")
    }
}
