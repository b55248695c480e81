/*
 * Describes the click log event for a warranty option radio button on the warranty bottom sheet as
 * a SchemaModel. The Builder gathers warranty, product, visit and click-area values. build() hands
 * them, with the extra map, to the private constructor. getMandatory merges them under fixed
 * domain, category, type, page and event keys.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpWarrantyBottomSheetOptionClick private constructor(
        private val warrantyType: String?,
        private val option: String?,
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        private val clickArea: String?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override fun getId(): String = "6413"

    override fun getVersion(): String = "1"

    /**
     * Returns the map the Builder was constructed with, not a copy, so entries a caller adds to
     * that map before or after build() show up here.
     */
    override fun getExtra(): Map<String, Any?> = extraMap

    /**
     * Each call re-puts all twelve keys into the same map, so the result stays the same across
     * calls. A Builder field left unset still produces its key with a null value; for example,
     * clickArea maps to null if setClickArea was never called.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "sdp_warranty_bottom_sheet")
            put("eventName", "click_sdp_warranty_option_ratio_button")
            put("warrantyType", warrantyType)
            put("option", option)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
            put("clickArea", clickArea)
        }
    }

    /**
     * Only setWarrantyType accepts null. The other setters take non-null values, though any field
     * can still reach build() as null if it is never set.
     */
    data class Builder(
            private var warrantyType: String? = null,
            private var option: String? = null,
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var clickArea: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setWarrantyType(warrantyType: String?) = apply { this.warrantyType = warrantyType }

        fun setOption(option: String) = apply { this.option = option }

        fun setProductId(productId: Long) = apply { this.productId = productId }

        fun setItemId(itemId: Long) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setClickArea(clickArea: String) = apply { this.clickArea = clickArea }

        fun build(): SdpWarrantyBottomSheetOptionClick {
            return SdpWarrantyBottomSheetOptionClick(
                    warrantyType,
                    option,
                    productId,
                    itemId,
                    vendorItemId,
                    sdpVisitKey,
                    clickArea,
                    extra
            )
        }
    }

    companion object
}
