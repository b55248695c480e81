/*
 * Describes one impression of a review attachment image as a log record. Builder setters gather
 * the product, review, image, filter and catecode2 values. build() passes all six plus the extra
 * map to the private constructor in declaration order, and mandatory reports them beside fixed
 * labels.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewAttachmentViewerImageImpression private constructor(
    private val productId: Long?,
    private val reviewId: Long?,
    private val imageId: String?,
    private val filterType: String?,
    private val filterValue: String?,
    private val catecode2: Long?,
    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fixed schema id and version, not settable through Builder.
    private val schemaId: String = "20022"
    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val mandatory: Map<String, Any?>
        get() {
            mandatoryParams["domain"] = "review"
            mandatoryParams["logCategory"] = "impression"
            mandatoryParams["logType"] = "impression"
            mandatoryParams["pageName"] = "review_attachment_viewer"
            mandatoryParams["eventName"] = "review_attachment_viewer_impression"
            // All six values are written even when null, so after a read the map holds eleven
            // keys: five fixed labels plus these six.
            mandatoryParams["productId"] = productId
            mandatoryParams["reviewId"] = reviewId
            mandatoryParams["imageId"] = imageId
            mandatoryParams["filterType"] = filterType
            mandatoryParams["filterValue"] = filterValue
            mandatoryParams["catecode2"] = catecode2
            return mandatoryParams
        }

    override val extra: Map<String, Any?>
        get() = extraParams

    data class Builder(
        private var productId: Long? = null,
        private var reviewId: Long? = null,
        private var imageId: String? = null,
        private var filterType: String? = null,
        private var filterValue: String? = null,
        private var catecode2: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Argument order must match the constructor: productId, reviewId, imageId, filterType,
        // filterValue, catecode2, then extra; the mandatoryParams default gives each built record
        // its own fresh map.
        fun build() = ReviewAttachmentViewerImageImpression(productId, reviewId, imageId, filterType, filterValue, catecode2, extra)

        // Setters may be called in any order and repeated; the last call wins, and each returns
        // this builder for chaining.
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setReviewId(reviewId: Long?) = apply { this.reviewId = reviewId }
        fun setImageId(imageId: String?) = apply { this.imageId = imageId }
        fun setFilterType(filterType: String?) = apply { this.filterType = filterType }
        fun setFilterValue(filterValue: String?) = apply { this.filterValue = filterValue }
        fun setCatecode2(catecode2: Long?) = apply { this.catecode2 = catecode2 }
    }

    companion object
}
