/*
 * Describes the cart tap in the bottom navigation as a SchemaModel record carrying product context
 * such as productId, itemId, vendorItemId and the two brand flags. The Builder collects optional
 * values, build() hands them and its extra map to the private constructor, and each read of
 * mandatory merges them with fixed keys. Every field may be null, and a null value is still
 * written under its key rather than left out.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class GnbBottomCartClick private constructor(
    private val parentView: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    private val sectionName: String?,


    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
): SchemaModel {
    override val id: String = "1138"
    override val version: String = "4"
    // Event name and group are fixed here, so this class always logs click_bottom_gnb_cart in
    // bottom_gnb under id 1138, while GnbBottomClick uses id 22 for the same event name.
    override val mandatory: Map<String, Any?> get(){
        mandatoryFields["domain"] = "gnb"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "list"
        mandatoryFields["eventName"] = "click_bottom_gnb_cart"
        mandatoryFields["eventGroup"] = "bottom_gnb"
        mandatoryFields["parentView"] = parentView
        mandatoryFields["productId"] = productId
        mandatoryFields["itemId"] = itemId
        mandatoryFields["vendorItemId"] = vendorItemId
        mandatoryFields["sdpVisitKey"] = sdpVisitKey
        mandatoryFields["isRlux"] = isRlux
        mandatoryFields["isFarfetch"] = isFarfetch
        mandatoryFields["sectionName"] = sectionName
        return mandatoryFields
    }
    // Each Builder gets its own extra map from the default argument; withDefault makes getValue
    // return null for a missing key instead of throwing.
    data class Builder(
        private var parentView: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var sectionName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
    ) {

        // Passes the builder's extra map itself, not a copy, so putExtra after build() also
        // changes extra on objects already built.
        fun build() = GnbBottomCartClick(parentView ,productId ,itemId ,vendorItemId ,sdpVisitKey ,isRlux ,isFarfetch ,sectionName, extra)

        fun setParentView(value: String?) = apply { this.parentView = value }
        fun setProductId(value: Long?) = apply { this.productId = value }
        fun setItemId(value: Long?) = apply { this.itemId = value }
        fun setVendorItemId(value: Long?) = apply { this.vendorItemId = value }
        fun setSdpVisitKey(value: String?) = apply { this.sdpVisitKey = value }
        fun setIsRlux(value: Boolean?) = apply { this.isRlux = value }
        fun setIsFarfetch(value: Boolean?) = apply { this.isFarfetch = value }
        fun setSectionName(value: String?) = apply { this.sectionName = value }


        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
    }

    companion object
}
