/*
 * Describes a page view of the review image gallery, carrying product, visit key, filter and
 * category values, and exposes them through SchemaModel. Values enter through the nested Builder
 * and are passed to the instance by build. The mandatory getter then writes them into one reused
 * map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewImageGalleryView private constructor(
        private val eventName: String?,
        private val productId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        private val filterType: String?,
        private val filterValue: String?,
        private val catecode2: Long?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "999"

    override val version: String = "3"

    // Unlike the other fixed keys, eventName here comes from a field, and the Builder has no
    // setter for it. Unless it is passed as the Builder's first constructor argument, the map
    // holds eventName mapped to null.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields.put("domain", "review")
            mandatoryFields.put("logCategory", "view")
            mandatoryFields.put("logType", "page")
            mandatoryFields.put("pageName", "review_image_gallery_page")
            mandatoryFields.put("eventName", eventName)
            mandatoryFields.put("productId", productId)
            mandatoryFields.put("vendorItemId", vendorItemId)
            mandatoryFields.put("sdpVisitKey", sdpVisitKey)
            mandatoryFields.put("filterType", filterType)
            mandatoryFields.put("filterValue", filterValue)
            mandatoryFields.put("catecode2", catecode2)
            return mandatoryFields
        }

    data class Builder(
            private var eventName: String? = null,
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var filterType: String? = null,
            private var filterValue: String? = null,
            private var catecode2: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // Passes values in the constructor's parameter order. A mix-up between Long and String
        // positions would not compile, but two swapped fields of the same type, such as filterType
        // and filterValue, would.
        fun build() =
                ReviewImageGalleryView(
                        eventName, productId, vendorItemId, sdpVisitKey, filterType, filterValue, catecode2, extra)

        fun productId(productId: Long?) = apply { this.productId = productId }

        fun vendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun sdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun filterType(filterType: String?) = apply { this.filterType = filterType }

        fun filterValue(filterValue: String?) = apply { this.filterValue = filterValue }

        fun catecode2(catecode2: Long?) = apply { this.catecode2 = catecode2 }
    }

    companion object
}
