/*
 * Builds the click log record named click_sdp_option_rocket_toggle as a SchemaModel with a
 * constant id and version. Builder collects the product, item and vendor item ids, an action
 * string and the visit key. Every setter accepts null and returns the builder, so values from
 * optional sources can be passed straight in. build hands these and the builder's extra map to the
 * private constructor, and the mandatory getter writes them with the fixed event keys into one
 * backing map on each read.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpOptionRocketToggleClick private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val action: String?,
    private val sdpVisitKey: String?,
    private val _extra: MutableMap<String, Any>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val extra: MutableMap<String, Any>
        get() = _extra
    
    override val id: String = ID
    
    /**
     * Unlike the two impression schemas, logCategory here is event and logType is click. The same
     * map instance is returned on each read, so any entry a caller adds persists, while these keys
     * are rewritten every time.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            _mandatory["domain"] = "sdp"
            _mandatory["logCategory"] = "event"
            _mandatory["logType"] = "click"
            _mandatory["pageName"] = "sdp"
            _mandatory["eventName"] = "click_sdp_option_rocket_toggle"
            _mandatory["productId"] = productId
            _mandatory["itemId"] = itemId
            _mandatory["vendorItemId"] = vendorItemId
            _mandatory["action"] = action
            _mandatory["sdpVisitKey"] = sdpVisitKey
            return _mandatory
        }
    
    override val version: String = VERSION

    companion object {
        private const val ID: String = "6552"
        private const val VERSION: String = "1"
    }

    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var action: String? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        /**
         * @param [productId][productId] - 상품ID
         */
        fun productId(productId: Long?) = apply {
            this.productId = productId
        }
        
        /**
         * @param [itemId][itemId] - 아이템ID
         */
        fun itemId(itemId: Long?) = apply {
            this.itemId = itemId
        }
        
        /**
         * @param [vendorItemId][vendorItemId] - 벤더아이템ID
         */
        fun vendorItemId(vendorItemId: Long?) = apply {
            this.vendorItemId = vendorItemId
        }
        
        /**
         * action is stored as given, with no check on its value; null ends up as a null action
         * entry in mandatory.
         */
        fun action(action: String?) = apply {
            this.action = action
        }
        
        fun sdpVisitKey(sdpVisitKey: String?) = apply {
            this.sdpVisitKey = sdpVisitKey
        }
        fun build() = SdpOptionRocketToggleClick(
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            action = action,
            sdpVisitKey = sdpVisitKey,
            _extra = extra,
            )
    }
}
