/*
 * Builds the impression log record named coupon_automatically_applied as a SchemaModel with a
 * constant id and version. Builder collects the product, item and vendor item ids through chained
 * setters. build passes them, together with the builder's extra map, to the private constructor.
 * The mandatory getter writes the fixed event keys and the field values into one backing map on
 * every read and returns that map.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpCouponAutomaticallyAppliedImpression private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val couponPrice: Long?,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf(),
    private val _extra: MutableMap<String, Any> = mutableMapOf(),
) : SchemaModel {
    override val extra: MutableMap<String, Any>
        get() = _extra
    
    override val id: String = ID
    
    /**
     * Fields left null are stored as null entries, so their keys are present even without a value.
     * The fixed keys overwrite any same-named entry a caller added, on every read.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            _mandatory["domain"] = "sdp"
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = "sdp"
            _mandatory["eventName"] = "coupon_automatically_applied"
            _mandatory["productId"] = productId
            _mandatory["itemId"] = itemId
            _mandatory["vendorItemId"] = vendorItemId
            _mandatory["sdpVisitKey"] = sdpVisitKey
            _mandatory["couponPrice"] = couponPrice
            return _mandatory
        }
    
    override val version: String = VERSION

    companion object {
        private const val ID: String = "4739"
        private const val VERSION: String = "1"
    }

    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var couponPrice: Long? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        /**
         * @param [productId][productId] - 상품ID
         */
        fun productId(productId: Long) = apply {
            this.productId = productId
        }
        
        /**
         * @param [itemId][itemId] - 아이템ID
         */
        fun itemId(itemId: Long) = apply {
            this.itemId = itemId
        }
        
        /**
         * @param [vendorItemId][vendorItemId] - 벤더아이템ID
         */
        fun vendorItemId(vendorItemId: Long) = apply {
            this.vendorItemId = vendorItemId
        }
        /**
         * extra is handed over by reference, so changes made through the builder after build still
         * show in the model's extra.
         */
        fun build() = SdpCouponAutomaticallyAppliedImpression(
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            sdpVisitKey = sdpVisitKey,
            couponPrice = couponPrice,
            _extra = extra,
            )
    }
}
