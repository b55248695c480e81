/*
 * Models the restock-notification-complete impression as a SchemaModel record with a constant id
 * and version. Callers set identifiers on Builder, build copies them into an instance, and reading
 * mandatory merges them with fixed routing values.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build can create instances, so extra always comes from Builder and mandatoryFields
 * keeps its empty default map.
 */
class SdpRestockNotificationCompleteImpression private constructor(
    private val sdpVisitKey: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Each setter returns this Builder so calls chain; extra has no setter, so build always passes
    // the empty default map.
    data class Builder(
        private var sdpVisitKey: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

        fun build(): SdpRestockNotificationCompleteImpression =
                SdpRestockNotificationCompleteImpression(sdpVisitKey, productId, itemId, vendorItemId, extra)
    }

    override val id: String = "14112"

    override val version: String = "1"

    // Every read rewrites the same mandatoryFields map and returns it, so callers share one
    // mutable instance; unset identifiers appear as keys with null values.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "sdp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "sdp")
            put("eventName", "sdp_restock_notification_complete_impression")
            put("sdpVisitKey", sdpVisitKey)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
        }

    companion object
}
