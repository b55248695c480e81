/*
 * Builds the impression log record named impression_sdp_common_nudge as a SchemaModel with a
 * constant id and version. Instances come only from Builder, whose setters return the builder for
 * chaining. build passes the collected nudge type, nudge style, ids and visit key to the private
 * constructor. The mandatory getter writes fixed event keys and these fields into one backing map
 * on every read.
 */
package com.telvilia.mobile.domain.sdp.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpCommonNudgeImpression private constructor(
    private val nudgeType: String?,
    private val nudgeStyle: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: String?,
    private val sdpVisitKey: String?,
    private val _extra: MutableMap<String, Any>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val extra: MutableMap<String, Any>
        get() = _extra
    
    override val id: String = ID
    
    /**
     * Each read rewrites these keys in the same backing map and returns it. A caller's entry under
     * any of these names is overwritten, and unset fields appear as null values rather than as
     * missing keys.
     */
    override val mandatory: MutableMap<String, Any?>
        get() {
            _mandatory["domain"] = "sdp"
            _mandatory["logCategory"] = "impression"
            _mandatory["logType"] = "impression"
            _mandatory["pageName"] = "sdp"
            _mandatory["eventName"] = "impression_sdp_common_nudge"
            _mandatory["nudgeType"] = nudgeType
            _mandatory["nudgeStyle"] = nudgeStyle
            _mandatory["productId"] = productId
            _mandatory["itemId"] = itemId
            _mandatory["vendorItemId"] = vendorItemId
            _mandatory["sdpVisitKey"] = sdpVisitKey
            return _mandatory
        }
    
    override val version: String = VERSION

    companion object {
        private const val ID: String = "5041"
        private const val VERSION: String = "1"
    }

    /**
     * extra goes to build by reference, so the built model and the builder share one map, and a
     * copy of the builder shares it too.
     */
    data class Builder(
        private var nudgeType: String? = null,
        private var nudgeStyle: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: String? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        fun nudgeType(nudgeType: String) = apply {
            this.nudgeType = nudgeType
        }
        
        fun nudgeStyle(nudgeStyle: String) = apply {
            this.nudgeStyle = nudgeStyle
        }
        
        fun productId(productId: Long) = apply {
            this.productId = productId
        }
        
        fun itemId(itemId: Long) = apply {
            this.itemId = itemId
        }
        
        fun vendorItemId(vendorItemId: String) = apply {
            this.vendorItemId = vendorItemId
        }
        
        /**
         * Unlike the other setters, this one accepts null, which can clear a visit key set
         * earlier.
         */
        fun sdpVisitKey(sdpVisitKey: String?) = apply {
            this.sdpVisitKey = sdpVisitKey
        }
        fun build() = SdpCommonNudgeImpression(
            nudgeType = nudgeType,
            nudgeStyle = nudgeStyle,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            sdpVisitKey = sdpVisitKey,
            _extra = extra,
            )
    }
}
