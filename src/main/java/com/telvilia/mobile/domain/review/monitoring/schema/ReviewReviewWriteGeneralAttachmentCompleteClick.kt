/*
 * Describes the click that completes a general attachment on the review write page as a
 * SchemaModel with id "1973" and version "2". It follows the cancel event's flow but adds an
 * optional rating string. The Builder is created with vendor, service, thumb and review type, and
 * chained setters fill in the product id, vendor item id and rating. build converts the ReviewType
 * enum to its string.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewWriteGeneralAttachmentCompleteClick private constructor(
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val vendorId: String?,
    private val serviceType: String?,
    private val thumbType: String?,
    private val rating: String?,
    private val reviewType: String?,
    override val extra: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    override val id: String = "1973"

    override val version: String = "2"

    // Each read stores seven values into the same map, and the ids and rating are left as null
    // values if they were never set. Because of withDefault, getValue returns null for a missing
    // key instead of throwing.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "review"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "review_advanced_write"
            mandatoryFields["eventName"] = "click_review_write_general_attachment_complete"
            mandatoryFields["productId"] = productId
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["vendorId"] = vendorId
            mandatoryFields["serviceType"] = serviceType
            mandatoryFields["thumbType"] = thumbType
            mandatoryFields["rating"] = rating
            mandatoryFields["reviewType"] = reviewType
            return mandatoryFields
        }

    // The parameters with no default are the ones the secondary constructor requires. It passes
    // ignoredField by name, so the call goes to the primary constructor with every other field at
    // its default.
    data class Builder(
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var vendorId: String?,
        private var serviceType: String?,
        private var thumbType: String?,
        private var rating: String? = null,
        private var reviewType: ReviewType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null) {

        constructor(
            vendorId: String?,
            serviceType: String?,
            thumbType: String?,
            reviewType: ReviewType?) : this(vendorId = vendorId, serviceType = serviceType, thumbType = thumbType, reviewType = reviewType, ignoredField = null)

        fun build() = ReviewReviewWriteGeneralAttachmentCompleteClick(productId, vendorItemId, vendorId, serviceType, thumbType, rating, reviewType?.value, extra)

        fun putExtra(key: String, value: Any): Builder {
            extra.put(key, value)
            return this
        }

        fun setProductId(productId: Long?): Builder {
            this.productId = productId
            return this
        }

        fun setRating(rating: String?): Builder {
            this.rating = rating
            return this
        }

        fun setVendorItemId(vendorItemId: Long?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }
    }

    // Only these two values can reach the reviewType field through the builder, as the strings
    // "SR" or "PQR".
    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR")
    }

    companion object
}
