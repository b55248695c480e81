/*
 * Describes the click log event for the warranty bottom sheet's info control as a SchemaModel. It
 * returns a fixed id and version, a mandatory map and a free-form extra map. The mandatory map
 * holds fixed domain, page and event fields plus the warranty, option and product values. The
 * Builder collects the values, and build() passes them to the private constructor; a logger then
 * reads them back through getMandatory and getExtra.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(), which never passes
 * mandatoryMap and so leaves it at a fresh empty map.
 */
class SdpWarrantyBottomSheetInfoClick private constructor(
        private val warrantyType: String?,
        private val option: String?,
        private val productId: Long?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        private val itemId: Long?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
): SchemaModel {
    override fun getId(): String = "6417"

    override fun getVersion(): String = "1"

    override fun getExtra(): Map<String, Any?> = extraMap

    /**
     * Puts every key into the same mandatoryMap on each call, so repeated calls return one
     * instance with identical contents. Fields never set on the Builder are stored as null values
     * rather than left out. Because the map comes from mutableMapOf, the keys keep this put order.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "sdp_warranty_bottom_sheet")
            put("eventName", "click_sdp_warranty_bottom_sheet_info")
            put("warrantyType", warrantyType)
            put("option", option)
            put("productId", productId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
            put("itemId", itemId)
        }
    }

    data class Builder(
            private var warrantyType: String? = null,
            private var option: String? = null,
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var itemId: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setWarrantyType(warrantyType: String?) = apply { this.warrantyType = warrantyType }

        fun setOption(option: String) = apply { this.option = option }

        fun setProductId(productId: Long) = apply { this.productId = productId }

        fun setVendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun build(): SdpWarrantyBottomSheetInfoClick {
            return SdpWarrantyBottomSheetInfoClick(
                    warrantyType,
                    option,
                    productId,
                    vendorItemId,
                    sdpVisitKey,
                    itemId,
                    extra
            )
        }
    }

    companion object
}
