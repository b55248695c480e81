/*
 * Builds one impression log record as a SchemaModel with a fixed id and version, a map of fixed
 * labels and field values, and caller-supplied extra data. The constructor is private, so a record
 * comes only from Builder: its setters collect values and build() passes them to the constructor.
 * Reading mandatory writes five fixed labels and five field values into one map the record owns,
 * and returns that same map.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpOptionRocketToggleImpression private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val status: String?,
    private val sdpVisitKey: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id = "6551"
    override val version = "1"

    // Filled in again on every read
    override val mandatory: MutableMap<String, Any?>
        get() {
            // Each read overwrites these ten keys in the same map, so a caller's edit to one of
            // them lasts only until the next read, while other keys a caller adds stay.
            _mandatory["domain"] = "sdp"
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = "sdp"
            _mandatory["eventName"] = "impression_sdp_option_rocket_toggle"
            _mandatory["productId"] = productId
            _mandatory["itemId"] = itemId
            _mandatory["vendorItemId"] = vendorItemId
            _mandatory["status"] = status
            _mandatory["sdpVisitKey"] = sdpVisitKey
            return _mandatory
        }

    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var status: String? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        /**
         * This setter needs a non-null String, so once status is set it cannot be set back to
         * null; if it is never called, status stays null.
         */
        fun setStatus(status: String) = apply { this.status = status }
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        /**
         * The builder's own extra map is passed, not a copy, so every record built from this
         * builder shares one extra map.
         */
        fun build(): SdpOptionRocketToggleImpression {
            return SdpOptionRocketToggleImpression(
                productId = productId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                status = status,
                sdpVisitKey = sdpVisitKey,
                extra = extra
            )

        }

    }

    companion object {}
}
