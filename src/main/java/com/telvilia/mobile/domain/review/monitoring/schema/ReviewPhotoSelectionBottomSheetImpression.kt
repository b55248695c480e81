/*
 * Builds the impression payload for the photo selection bottom sheet on the review writing page.
 * The Builder holds the review type as the nested ReviewType enum, and build() turns it into its
 * value string. Because the enum has two constants, the logged reviewType is "SR", "PQR" or null.
 * Product and vendor item ids pass through unchanged as nullable Longs. The mandatory getter
 * writes these three values into the instance's single map, next to fixed domain, category, type,
 * page and event keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewPhotoSelectionBottomSheetImpression private constructor (
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val reviewType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "18531"

    override val version = "1"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "review")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "write_review_page")
            put("eventName", "review_photo_selection_bottom_sheet_impression")
            put("productId", productId)
            put("vendorItemId", vendorItemId)
            put("reviewType", reviewType)
        }

    data class Builder(
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var reviewType: ReviewType? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setReviewType(reviewType: ReviewType?) = apply { this.reviewType = reviewType }

        fun build(): ReviewPhotoSelectionBottomSheetImpression =
            ReviewPhotoSelectionBottomSheetImpression(
                productId = productId,
                vendorItemId = vendorItemId,
                reviewType = reviewType?.value,
                extra = extra
            )
    }

    companion object {}

    // Each constant's value matches its name, and the value, not the enum itself, is what reaches
    // the log.
    enum class ReviewType(val value: String) {
        SR("SR"), PQR("PQR");
    }
}
