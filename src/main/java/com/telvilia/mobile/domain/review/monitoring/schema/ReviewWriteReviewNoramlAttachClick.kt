/*
 * Records a click on the general attach control of the review-writing page as a schema model. A
 * Builder collects the values and passes them to the private constructor through build(). Each
 * read of mandatory then writes the fixed domain, category, type, page and event keys, followed by
 * every field, into one map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * - pageName : write_review_page
 * - eventName : click_review_advanced_write_general_attach
 *
 * - productId : 상품번호
 * - vendorItemId : 옵션
 * - vendorId
 * - serviceType : 어떤서비스끝에서 리뷰쓰기를 진입헀는지
 * - thumbType
 * - reviewType
 * - rating
 * - clickArea
 *
 */
class ReviewWriteReviewNoramlAttachClick private constructor(
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val vendorId: String?,
    private val serviceType: String?,
    private val thumbType: String?,
    private val reviewType: String?,
    private val rating: String?,
    private val clickArea: String?,

    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    // These are fixed per class, so every instance reports the same id and version.
    private val schemaId: String =  "994"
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
                put("eventName", "click_review_advanced_write_general_attach")
        // A null field still stores its key with a null value rather than leaving the key out.
        put("productId", productId)
        put("vendorItemId", vendorItemId)
        put("vendorId", vendorId)
        put("serviceType", serviceType)
        put("thumbType", thumbType)
        put("reviewType", reviewType)
        put("rating", rating)
        put("clickArea", clickArea)

    }

    // Only vendorId, serviceType, thumbType and reviewType have no default, so they must be named
    // here or passed through the secondary constructor.
    data class Builder(
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var vendorId: String?,
            private var serviceType: String?,
            private var thumbType: String?,
            private var reviewType: ReviewType?,
            private var rating: String? = null,
            private var clickArea: String? =null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null) {

        // Lets callers pass the four required values by position; every other property keeps its
        // default.
        constructor(vendorId: String?, serviceType: String?, thumbType: String?, reviewType: ReviewType?) : this(
                vendorId = vendorId,
                serviceType = serviceType,
                thumbType = thumbType,
                reviewType = reviewType,
                ignoredField = null)

        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setClickArea(clickArea: String?) = apply { this.clickArea = clickArea }

        // A repeated key overwrites the earlier value, and the value cannot be null here even
        // though the map accepts nulls.
        fun addExtra(key: String, value: Any) = apply { this.extra.put(key, value) }

        // The builder's own extra map goes in by reference, so a later addExtra on this builder
        // also changes the built object's extra. The reviewType enum becomes its string here, and
        // a null reviewType becomes null.
        fun build() = ReviewWriteReviewNoramlAttachClick(
                productId,
                vendorItemId,
                vendorId,
                serviceType,
                thumbType,
                reviewType?.value,
                rating,
                clickArea,
                extra)
    }

    companion object {}

    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR")
    }
}
