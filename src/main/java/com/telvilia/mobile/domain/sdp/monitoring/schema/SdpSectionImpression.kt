/*
 * Models a section impression on the sdp page as a SchemaModel record. Builder collects the
 * section number, action type and identifiers, and build hands them to the private constructor.
 * Each time mandatory is read, it combines them with constant domain, category, type, page and
 * event values.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Instances exist only through Builder.build, and the constructor values never change afterwards;
 * only the map behind mandatory is refilled on each read.
 */
class SdpSectionImpression private constructor(
    private val sectionNum: String?,
    private val actionType: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fields left unset stay null and are sent as null entries; extra cannot be set here and
    // arrives empty.
    data class Builder(
        private var sectionNum: String? = null,
        private var actionType: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSectionNum(sectionNum: String?): Builder = apply { this.sectionNum = sectionNum }

        fun setActionType(actionType: String?): Builder = apply { this.actionType = actionType }

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun build(): SdpSectionImpression =
                SdpSectionImpression(sectionNum, actionType, productId, itemId, vendorItemId, sdpVisitKey, extra)
    }

    override val id: String = "13840"

    override val version: String = "1"

    // Builder().setSectionNum("2").build() yields the five constant entries, sectionNum "2", and
    // null for actionType, productId, itemId, vendorItemId and sdpVisitKey. Because put
    // overwrites, the same map gives identical contents on every read.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "sdp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "sdp")
            put("eventName", "sdp_section_impression")
            put("sectionNum", sectionNum)
            put("actionType", actionType)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sdpVisitKey", sdpVisitKey)
        }

    companion object
}
