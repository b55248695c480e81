package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class GnbBottomMycoupangClick private constructor(
    private val parentView: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    private val extraFields: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
): SchemaModel {
    private val schemaId: String = "23"
    private val schemaVersion: String = "3"

    // Because Builder is a data class, copy() duplicates the scalar fields but shares the same
    // extra map, so extras put through one copy also appear in the other.
    data class Builder(
        private var parentView: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private val extra:  MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        // build() can be called more than once. Each object gets the field values as they are at
        // that call, but all of them share the Builder's single extra map.
        fun build() = GnbBottomMycoupangClick(
            parentView,
            productId,
            itemId,
            vendorItemId,
            sdpVisitKey,
            isRlux,
            isFarfetch,
            extra
        )

        fun setParentView(parentView: String?): Builder = apply { this.parentView = parentView }
        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }
        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }
        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }
        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }
        fun setIsRlux(isRlux: Boolean?): Builder = apply { this.isRlux = isRlux }
        fun setIsFarfetch(isFarfetch: Boolean?): Builder = apply { this.isFarfetch = isFarfetch }
        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }
    }

    override val id: String get() = schemaId

    override val version: String get() = schemaVersion

    // Fills the shared mandatory map in place and returns that same instance.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        // Unset builder fields are stored as explicit null entries, so the map always holds all
        // thirteen keys. For example, after only setProductId(5), the itemId key is still present
        // with the value null.
        put("domain", "gnb")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "list")
        put("eventName", "click_bottom_gnb_mycoupang")
        put("eventGroup", "bottom_gnb")
        put("parentView", parentView)
        put("productId", productId)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("sdpVisitKey", sdpVisitKey)
        put("isRlux", isRlux)
        put("isFarfetch", isFarfetch)
    }

    override val extra: MutableMap<String, Any?> get() = extraFields

    companion object
}
