/*
 * Describes the click that cancels a general attachment on the review write page as a SchemaModel
 * with id "1972" and version "2". The Builder takes vendor, service, thumb and review type up
 * front and lets the product and vendor item ids be set later. build turns the ReviewType enum
 * into its string before handing everything to the private constructor. The mandatory map then
 * carries five fixed labels plus these six values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewWriteGeneralAttachmentCancelClick private constructor(
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val vendorId: String?,
    private val serviceType: String?,
    private val thumbType: String?,
    private val reviewType: String?,
    override val extra: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    override val id: String = "1972"

    override val version: String = "2"

    // The getter writes into mandatoryFields each time it is read, so a null id is stored as a
    // null value under its key rather than being left out.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "review"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "review_advanced_write"
            mandatoryFields["eventName"] = "click_review_write_general_attachment_cancel"
            mandatoryFields["productId"] = productId
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["vendorId"] = vendorId
            mandatoryFields["serviceType"] = serviceType
            mandatoryFields["thumbType"] = thumbType
            mandatoryFields["reviewType"] = reviewType
            return mandatoryFields
        }

    data class Builder(
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var vendorId: String?,
        private var serviceType: String?,
        private var thumbType: String?,
        private var reviewType: ReviewType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null) {

        constructor(
            vendorId: String?,
            serviceType: String?,
            thumbType: String?,
            reviewType: ReviewType?) : this(vendorId = vendorId, serviceType = serviceType, thumbType = thumbType, reviewType = reviewType, ignoredField = null)

        // The builder's extra map is passed as is, so entries added with putExtra after build also
        // appear in the built object. A null reviewType stays null.
        fun build() = ReviewReviewWriteGeneralAttachmentCancelClick(productId, vendorItemId, vendorId, serviceType, thumbType, reviewType?.value, extra)

        fun putExtra(key: String, value: Any): Builder {
            extra.put(key, value)
            return this
        }

        fun setProductId(productId: Long?): Builder {
            this.productId = productId
            return this
        }

        fun setVendorItemId(vendorItemId: Long?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }
    }

    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR")
    }

    companion object
}
