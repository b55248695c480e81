/*
 * Describes the warranty bottom sheet's purchase click log event as a SchemaModel. Its eventName
 * is not fixed: the Builder supplies it, together with visit, product, option and two warranty
 * values. build() passes the collected values and the extra map to the private constructor. A
 * logger reads them back through getId, getVersion, getMandatory and getExtra.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpWarrantyBottomSheetPurchaseClick private constructor(
        private val eventName: String?,
        private val sdpVisitKey: String?,
        private val vendorItemId: Long?,
        private val itemId: Long?,
        private val productId: Long?,
        private val option: String?,
        private val warrantyType: String?,
        private val warrantyOptionType: String?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override fun getId(): String = "6412"

    override fun getVersion(): String = "1"

    override fun getExtra(): Map<String, Any?> = extraMap

    /**
     * Mutates and returns the same mandatoryMap on each call: the four fixed keys come first, then
     * the eight Builder values in put order, twelve keys in total.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "sdp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "sdp_warranty_bottom_sheet")
            // The event name comes from the caller, so if setEventName was never called the key is
            // still written, with a null value.
            put("eventName", eventName)
            put("sdpVisitKey", sdpVisitKey)
            put("vendorItemId", vendorItemId)
            put("itemId", itemId)
            put("productId", productId)
            put("option", option)
            put("warrantyType", warrantyType)
            put("warrantyOptionType", warrantyOptionType)
        }
    }

    /**
     * Because the Builder is a data class, its copy() is shallow, so a copied Builder shares one
     * extra map with the original and with every event either of them builds.
     */
    data class Builder(
            private var eventName: String? = null,
            private var sdpVisitKey: String? = null,
            private var vendorItemId: Long? = null,
            private var itemId: Long? = null,
            private var productId: Long? = null,
            private var option: String? = null,
            private var warrantyType: String? = null,
            private var warrantyOptionType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun setSdpVisitKey(sdpVisitKey: String) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setVendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }

        fun setItemId(itemId: Long) = apply { this.itemId = itemId }

        fun setProductId(productId: Long) = apply { this.productId = productId }

        fun setOption(option: String) = apply { this.option = option }

        /**
         * warrantyType and warrantyOptionType are the only values here whose setters accept null,
         * so a caller can clear them after setting them.
         */
        fun setWarrantyType(warrantyType: String?) = apply { this.warrantyType = warrantyType }

        fun setWarrantyOptionType(warrantyOptionType: String?) = apply { this.warrantyOptionType = warrantyOptionType }

        fun build(): SdpWarrantyBottomSheetPurchaseClick {
            return SdpWarrantyBottomSheetPurchaseClick(
                    eventName,
                    sdpVisitKey,
                    vendorItemId,
                    itemId,
                    productId,
                    option,
                    warrantyType,
                    warrantyOptionType,
                    extra
            )
        }
    }

    companion object
}
