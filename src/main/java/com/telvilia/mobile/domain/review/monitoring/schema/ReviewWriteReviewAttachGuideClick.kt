/*
 * Builds the log record for a tap on the photo/video shooting tip button on the review writing
 * page. A Builder gathers the vendor, service and review type along with optional product, vendor
 * item and rating values. build() turns the ReviewType enum into its string and hands everything
 * to the private constructor. The record then exposes these values through SchemaModel's id,
 * version, mandatory and extra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Event ID : 1023
 * Description : 사진/동영상 촬영 팁 버튼 클릭 로그
 */
class ReviewWriteReviewAttachGuideClick private constructor(
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val vendorId: String?,
    private val serviceType: String?,
    private val rating: String?,
    private val reviewType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1023"

    override val version: String = "2"

    // The fixed and schema fields are written into the map on every read.
    override val mandatory: MutableMap<String, Any?>
        get() {
            // The same map instance is returned on each read, so keys a caller adds to it stay,
            // but any change a caller makes to one of the keys below is reset on the next read.
            mandatoryValues["domain"] = "review"
            mandatoryValues["logCategory"] = "event"
            mandatoryValues["logType"] = "click"
            mandatoryValues["pageName"] = "write_review_page"
            mandatoryValues["eventName"] = "click_review_advanced_write_attach_tip"
            mandatoryValues["productId"] = productId
            mandatoryValues["vendorItemId"] = vendorItemId
            mandatoryValues["vendorId"] = vendorId
            mandatoryValues["serviceType"] = serviceType
            mandatoryValues["rating"] = rating
            // This holds the enum's string form, or null when the Builder got no ReviewType; a
            // null value becomes a null entry, not a missing key.
            mandatoryValues["reviewType"] = reviewType
            return mandatoryValues
        }

    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR");
    }

    // vendorId, serviceType and reviewType have no default, so they must be given, either by name
    // here or through the three-argument constructor below. productId, vendorItemId and rating
    // start null and are set with the chained setters.
    data class Builder(
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var vendorId: String?,
        private var serviceType: String?,
        private var rating: String? = null,
        private var reviewType: ReviewType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        constructor(
            vendorId: String?,
            serviceType: String?,
            reviewType: ReviewType?
        ) : this(
            productId = null,
            vendorItemId = null,
            vendorId = vendorId,
            serviceType = serviceType,
            rating = null,
            reviewType = reviewType
        )

        // Each setter returns this Builder through apply, so calls chain before build(), and
        // calling one twice keeps the last value.
        fun setProductId(value: Long?) = apply { productId = value }
        fun setVendorItemId(value: Long?) = apply { vendorItemId = value }
        fun setRating(value: String?) = apply { rating = value }
        // Only non-null values can be added, and a repeated key keeps its last value.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        // The Builder's extra map is passed as is, so putExtra calls made after build() also show
        // in the built record's extra. Example: Builder("v", "s",
        // ReviewType.SR).setRating("5").build() yields reviewType "SR", rating "5" and productId
        // null.
        fun build(): ReviewWriteReviewAttachGuideClick {
            return ReviewWriteReviewAttachGuideClick(
                productId = productId,
                vendorItemId = vendorItemId,
                vendorId = vendorId,
                serviceType = serviceType,
                rating = rating,
                reviewType = reviewType?.value,
                extra = extra
            )
        }
    }

    companion object
}
