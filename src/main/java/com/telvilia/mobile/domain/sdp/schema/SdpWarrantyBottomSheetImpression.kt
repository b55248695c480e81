/*
 * Builds one impression log record as a SchemaModel with a fixed id and version, six per-instance
 * fields and caller-supplied extra data. A record comes only from Builder because the constructor
 * is private. The setters fill the builder's fields, and build() hands them to the record. Reading
 * mandatory writes five fixed labels and the six values into one map the record owns, and returns
 * that same map.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpWarrantyBottomSheetImpression private constructor(
    private val sdpVisitKey: String?,
    private val option: String?,
    private val warrantyType: String?,
    private val itemId: Long?,
    private val productId: Long?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id = "6408"
    override val version = "1"

    // Filled in again on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Each read overwrites these eleven keys, so changes a caller makes to them last only
            // until the next read; other keys a caller adds stay.
            _mandatory["domain"] = "sdp"
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = "sdp_warranty_bottom_sheet"
            _mandatory["eventName"] = "impression_sdp_warranty_bottom_sheet"
            _mandatory["sdpVisitKey"] = sdpVisitKey
            _mandatory["option"] = option
            _mandatory["warrantyType"] = warrantyType
            _mandatory["itemId"] = itemId
            _mandatory["productId"] = productId
            _mandatory["vendorItemId"] = vendorItemId
            return _mandatory
        }

    data class Builder(
        private var sdpVisitKey: String? = null,
        private var option: String? = null,
        private var warrantyType: String? = null,
        private var itemId: Long? = null,
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        /**
         * Only setSdpVisitKey and setWarrantyType accept null; the other four setters need
         * non-null values, so those fields cannot be cleared once set.
         */
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun setOption(option: String) = apply { this.option = option }
        fun setWarrantyType(warrantyType: String?) = apply { this.warrantyType = warrantyType }
        fun setItemId(itemId: Long) = apply { this.itemId = itemId }
        fun setProductId(productId: Long) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }

        /**
         * The builder's extra map is handed over without copying, so every record built from this
         * builder shares it.
         */
        fun build(): SdpWarrantyBottomSheetImpression {
            return SdpWarrantyBottomSheetImpression(
                sdpVisitKey = sdpVisitKey,
                option = option,
                warrantyType = warrantyType,
                itemId = itemId,
                productId = productId,
                vendorItemId = vendorItemId,
                extra = extra
            )

        }

    }

    companion object {}
}
