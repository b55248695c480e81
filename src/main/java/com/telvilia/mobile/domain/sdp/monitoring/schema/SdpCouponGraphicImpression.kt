/*
 * Builds the impression log record for a coupon graphic on the sdp page, with the same shape as
 * the screenshot impression minus the sub-screen value. The nested Builder collects four optional
 * ids and keys, and build() hands them with the extra map to the private constructor. Reading
 * mandatory rewrites five constant fields and the four stored values into one per-instance map, so
 * caller edits to those keys do not survive the next read while other added keys do.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * SDP Coupon Graphic Impression schema model (Schema ID: 17965)
 */
class SdpCouponGraphicImpression private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    private val schemaId = "17965"
    private val schemaVersion = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Exposed as a read-only Map, yet it is the same mutable map the builder holds.
    override val extra: Map<String, Any?> = extra

    // The mandatory fields are written into the map again on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            set("domain", "sdp")
            set("logCategory", "impression")
            set("logType", "impression")
            set("pageName", "sdp")
            set("eventName", "sdp_coupon_graphic_impression")

            set("productId", productId)
            set("itemId", itemId)
            set("vendorItemId", vendorItemId)
            set("sdpVisitKey", sdpVisitKey)
        }

    /**
     * Fluent Builder for SdpCouponGraphicImpression
     */
    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Setters change this builder in place; changing a value after build() does not affect
        // models already built, since each model keeps its own vals.
        fun withProductId(productId: Long?) = apply { this.productId = productId }
        fun withItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun withVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun withSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        // Fields left unset reach the model as null.
        fun build() = SdpCouponGraphicImpression(
            productId, itemId, vendorItemId, sdpVisitKey, extra
        )
    }
}
