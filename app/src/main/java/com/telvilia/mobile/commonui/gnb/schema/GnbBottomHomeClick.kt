/*
 * Builds the log event for a bottom-navigation home click from a fixed set of product-context
 * values. The Builder takes every value up front, and build() passes them with its extra map to
 * the private constructor. The logger then reads id, version, mandatory and extra through
 * SchemaModel, and mandatory merges fixed event labels with the captured values each time it is
 * read.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class GnbBottomHomeClick private constructor(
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
    private val schemaId: String = "21"
    private val schemaVersion: String = "3"

    // Every field is a required constructor argument and there are no setters, so the values are
    // fixed when the Builder is created. Only the extra map can still grow after that.
    data class Builder(
        private var parentView: String?,
        private var productId: Long?,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var sdpVisitKey: String?,
        private var isRlux: Boolean?,
        private var isFarfetch: Boolean?,
        private val extra:  MutableMap<String, Any?>,
    ) {
        /**
         * The built object keeps the Builder's extra map by reference, so putExtra calls made
         * after build() still appear in that object's extra.
         */
        fun build() = GnbBottomHomeClick(
            parentView,
            productId,
            itemId,
            vendorItemId,
            sdpVisitKey,
            isRlux,
            isFarfetch,
            extra
        )

        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }
    }

    override val id: String get() = schemaId

    override val version: String get() = schemaVersion

    // Fills the shared mandatory map in place and returns that same instance.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "gnb")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "list")
        put("eventName", "click_bottom_gnb_home")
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
