/*
 * Builds an impression log record for a screenshot capture on the sdp page: callers set optional
 * product, item, vendor item, visit key and sub-screen values on the nested Builder, then call
 * build(). The resulting SchemaModel exposes a fixed schema id and version, the extra map taken
 * from the builder, and a mandatory map that pairs constant routing fields with the stored values.
 * Unset values stay null but still appear as keys in the mandatory map.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * SDP Capture Screenshot Impression schema model (Schema ID: 20364)
 */
class SdpCaptureScreenshotImpression private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val subScreenName: String?,
    extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    private val schemaId = "20364"
    private val schemaVersion = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // The builder's map is handed over by reference, so models built from one builder share a
    // single extra map.
    override val extra: Map<String, Any?> = extra

    // The mandatory fields are written into the map again on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            set("domain", "sdp")
            set("logCategory", "impression")
            set("logType", "impression")
            set("pageName", "sdp")
            set("eventName", "sdp_capture_screenshot_impression")

            set("productId", productId)
            set("itemId", itemId)
            set("vendorItemId", vendorItemId)
            set("sdpVisitKey", sdpVisitKey)
            set("subScreenName", subScreenName)
        }

    /**
     * Fluent Builder for SdpCaptureScreenshotImpression
     */
    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var subScreenName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each setter assigns one field and returns the same builder for chaining; passing null
        // clears a value set earlier.
        fun withProductId(productId: Long?) = apply { this.productId = productId }
        fun withItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun withVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun withSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun withSubScreenName(subScreenName: String?) = apply { this.subScreenName = subScreenName }
        // Passes no mandatory map, so each built model gets its own fresh one from the constructor
        // default.
        fun build() = SdpCaptureScreenshotImpression(
            productId, itemId, vendorItemId, sdpVisitKey, subScreenName, extra
        )
    }
}
