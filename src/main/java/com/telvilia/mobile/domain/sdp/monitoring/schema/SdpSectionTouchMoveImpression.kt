/*
 * Models the touch-move impression for a section of the sdp page, carrying a touchMoves count
 * beside the section number and identifiers. Values flow from the Builder setters through build
 * into the private constructor. mandatory copies them, together with constant event metadata, into
 * one reused map.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * mandatoryFields uses withDefault, which only makes getValue return null for a missing key; get
 * and put behave as on a plain map.
 */
class SdpSectionTouchMoveImpression private constructor(
    private val sectionNum: String?,
    private val touchMoves: Long?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    data class Builder(
        private var sectionNum: String? = null,
        private var touchMoves: Long? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSectionNum(sectionNum: String?): Builder = apply { this.sectionNum = sectionNum }

        // touchMoves is kept as a nullable Long, so an unset count is sent as a null entry rather
        // than zero.
        fun setTouchMoves(touchMoves: Long?): Builder = apply { this.touchMoves = touchMoves }

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun build(): SdpSectionTouchMoveImpression =
                SdpSectionTouchMoveImpression(sectionNum, touchMoves, productId, itemId, vendorItemId, sdpVisitKey, extra)
    }

    override val id: String = "13842"

    override val version: String = "1"

    // Reading mandatory twice returns the same map object with the same eleven entries, since each
    // put replaces the previous value for its key.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "sdp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "sdp")
            put("eventName", "sdp_section_touch_move_impression")
            put("sectionNum", sectionNum)
            put("touchMoves", touchMoves)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
        }

    companion object
}
