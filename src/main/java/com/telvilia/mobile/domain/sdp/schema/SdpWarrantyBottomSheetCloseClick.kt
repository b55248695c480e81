/*
 * Builds one click log record as a SchemaModel with a fixed id and version, seven per-instance
 * fields and caller-supplied extra data. The constructor is private, so a record comes only from
 * Builder, whose setters fill its fields before build() passes them on. Reading mandatory writes
 * five fixed labels and the seven field values into one map the record owns, and returns that same
 * map each time. Any field whose setter was never called is stored as null.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpWarrantyBottomSheetCloseClick private constructor(
    private val clickArea: String?,
    private val sdpVisitKey: String?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val productId: Long?,
    private val option: String?,
    private val warrantyType: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id = "6415"
    override val version = "1"

    // Filled in again on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Each read overwrites all twelve keys, so a caller's edit to one of them lasts only
            // until the next read, while extra keys a caller puts in this map stay.
            _mandatory["domain"] = "sdp"
            _mandatory["logCategory"] = "event"
            _mandatory["logType"] = "click"
            _mandatory["pageName"] = "sdp_warranty_bottom_sheet"
            _mandatory["eventName"] = "click_sdp_warranty_bottom_sheet_close"
            _mandatory["clickArea"] = clickArea
            _mandatory["sdpVisitKey"] = sdpVisitKey
            _mandatory["vendorItemId"] = vendorItemId
            _mandatory["itemId"] = itemId
            _mandatory["productId"] = productId
            _mandatory["option"] = option
            _mandatory["warrantyType"] = warrantyType
            return _mandatory
        }

    /**
     * As a data class, Builder gets equals, hashCode and copy over these values; copy() keeps the
     * same extra map, so copies share it.
     */
    data class Builder(
        private var clickArea: String? = null,
        private var sdpVisitKey: String? = null,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var productId: Long? = null,
        private var option: String? = null,
        private var warrantyType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        /**
         * The first six setters need non-null values, so those fields cannot be reset to null once
         * set; only setWarrantyType accepts null.
         */
        fun setClickArea(clickArea: String) = apply { this.clickArea = clickArea }
        fun setSdpVisitKey(sdpVisitKey: String) = apply { this.sdpVisitKey = sdpVisitKey }
        fun setVendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }
        fun setItemId(itemId: Long) = apply { this.itemId = itemId }
        fun setProductId(productId: Long) = apply { this.productId = productId }
        fun setOption(option: String) = apply { this.option = option }
        fun setWarrantyType(warrantyType: String?) = apply { this.warrantyType = warrantyType }

        /**
         * build() leaves the builder unchanged, so it can be called again. Each call makes a new
         * record, but all of them share the builder's extra map.
         */
        fun build(): SdpWarrantyBottomSheetCloseClick {
            return SdpWarrantyBottomSheetCloseClick(
                clickArea = clickArea,
                sdpVisitKey = sdpVisitKey,
                vendorItemId = vendorItemId,
                itemId = itemId,
                productId = productId,
                option = option,
                warrantyType = warrantyType,
                extra = extra
            )

        }

    }

    companion object {}
}
