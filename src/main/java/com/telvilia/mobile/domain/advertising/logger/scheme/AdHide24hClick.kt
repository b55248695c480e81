/*
 * Schema for the click event that hides the ad area for 24 hours. The page name, domain and event
 * name are fixed in getMandatory. The item, product, vendor item, visit key and checked state come
 * from a Builder. The Builder's setters return the Builder so calls can be chained before build()
 * creates the schema through its private constructor.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 * 24시간 동안 광고영역을 숨기는 작업 스키마
 * - pageName: sdp_post_add_wishlist
 */
internal class AdHide24hClick private constructor(
    private val itemId: Long?,
    private val productId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val checked: Boolean?,
    override val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "16698"

    override val version: String = "1"

    // pageName is always written as the fixed value here, because the Builder has no field for it.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "SDP"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = "sdp_post_add_wishlist"
        mandatory["eventName"] = "ad_hide_24h_click"
        mandatory["itemId"] = itemId
        mandatory["productId"] = productId
        mandatory["vendorItemId"] = vendorItemId
        mandatory["sdpVisitKey"] = sdpVisitKey
        mandatory["checked"] = checked
        return mandatory
    }

    // Every field defaults to null. A field that is never set is sent as a null entry in the
    // mandatory map.
    internal data class Builder(
        private var itemId: Long? = null,
        private var productId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var checked: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        // The Builder's extra map is passed on as the same object, so it is shared with the built
        // schema.
        fun build(): AdHide24hClick = AdHide24hClick(
            itemId = itemId,
            productId = productId,
            vendorItemId = vendorItemId,
            sdpVisitKey = sdpVisitKey,
            checked = checked,
            extra = extra
        )

        // Every setter uses apply, so Builder().setItemId(1).setChecked(true).build() sets both
        // fields in a single chain.
        fun setChecked(checked: Boolean?) = apply { this.checked = checked }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
    }

    companion object
}
