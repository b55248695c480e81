/*
 * Collects the counts and filter state of an image gallery impression for the review gallery page
 * and exposes them as a SchemaModel event. A caller creates the nested Builder, optionally passing
 * values to its constructor, chains setters and calls build; the instance then writes those values
 * into its mandatory map on each read. vendorItemId and sdpVisitKey can only be given as Builder
 * constructor arguments, since no setter exists for them.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewImageGallaryAggregationImpression private constructor(
        private val productId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        private val numVisibleImages: Long?,
        private val numScrolledToImages: Long?,
        private val tabIndex: Long?,
        private val numSizeImages: String?,
        private val filterValue: String?,
        private val filterType: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "17234"

    override val version: String = "3"

    // Writes five constant keys, with logCategory and logType both set to impression, then the
    // nine field values. A field left unset goes in as a null value rather than being left out, so
    // every instance yields the same key set.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields.put("domain", "review")
            mandatoryFields.put("logCategory", "impression")
            mandatoryFields.put("logType", "impression")
            mandatoryFields.put("pageName", "review_image_gallery_page")
            mandatoryFields.put("eventName", "review_image_gallary_aggregation_impression")
            mandatoryFields.put("productId", productId)
            mandatoryFields.put("vendorItemId", vendorItemId)
            mandatoryFields.put("sdpVisitKey", sdpVisitKey)
            mandatoryFields.put("numVisibleImages", numVisibleImages)
            mandatoryFields.put("numScrolledToImages", numScrolledToImages)
            mandatoryFields.put("tabIndex", tabIndex)
            mandatoryFields.put("numSizeImages", numSizeImages)
            mandatoryFields.put("filterValue", filterValue)
            mandatoryFields.put("filterType", filterType)
            return mandatoryFields
        }

    // Being a data class, the Builder gets copy, equals and hashCode over its constructor
    // properties, including extra. build hands that same map object to the instance, so later
    // changes to it show up in built instances.
    data class Builder(
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var numVisibleImages: Long? = null,
            private var numScrolledToImages: Long? = null,
            private var tabIndex: Long? = null,
            private var numSizeImages: String? = null,
            private var filterValue: String? = null,
            private var filterType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun build() = ReviewImageGallaryAggregationImpression(
                productId, vendorItemId, sdpVisitKey, numVisibleImages,
                numScrolledToImages, tabIndex, numSizeImages, filterValue, filterType, extra)

        // Each setter stores its value and returns this same Builder through apply, so calls
        // chain; passing null clears a value set earlier.
        fun productId(productId: Long?) = apply { this.productId = productId }

        fun numVisibleImages(numVisibleImages: Long?) = apply { this.numVisibleImages = numVisibleImages }

        fun numScrolledToImages(numScrolledToImages: Long?) = apply { this.numScrolledToImages = numScrolledToImages }

        fun tabIndex(tabIndex: Long?) = apply { this.tabIndex = tabIndex }

        fun numSizeImages(numSizeImages: String?) = apply { this.numSizeImages = numSizeImages }

        fun filterValue(filterValue: String?) = apply { this.filterValue = filterValue }

        fun filterType(filterType: String?) = apply { this.filterType = filterType }

    }

    companion object
}
