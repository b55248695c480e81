/*
 * Models the telco contract page view as a version 2 SchemaModel record, logged as a page view
 * rather than an impression. Builder requires the visit key and option combination up front and
 * takes identifiers through setters. build passes every value to the private constructor,
 * including an eventName that only the Builder constructor can set.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SdpTelcoContractPageView private constructor(
    private val eventName: String?,
    private val sdpVisitKey: String?,
    private val optionCombination: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // sdpVisitKey and optionCombination have no defaults, so every Builder call must supply them;
    // ignoredField is accepted, but build never reads it.
    data class Builder(
        private var eventName: String? = null,
        private var sdpVisitKey: String?,
        private var optionCombination: String?,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Naming ignoredField, which only the primary constructor has, makes this delegation
        // resolve to the primary constructor, so Builder(key, combo) leaves eventName null.
        constructor(sdpVisitKey: String?, optionCombination: String?) : this(
            sdpVisitKey = sdpVisitKey,
            optionCombination = optionCombination,
            ignoredField = null
        )

        fun setProductId(productId: Long?): Builder = apply { this.productId = productId }

        fun setItemId(itemId: Long?): Builder = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?): Builder = apply { this.vendorItemId = vendorItemId }

        fun build(): SdpTelcoContractPageView =
                SdpTelcoContractPageView(eventName, sdpVisitKey, optionCombination, productId, itemId, vendorItemId,
                    extra)
    }

    override val id: String = "8974"

    override val version: String = "2"

    // Unlike the impression schemas, eventName here comes from the Builder: after Builder(key,
    // combo) it is stored as null, while pageName stays fixed at telco_contract_page.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "sdp")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", "telco_contract_page")
            put("eventName", eventName)
            put("sdpVisitKey", sdpVisitKey)
            put("optionCombination", optionCombination)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
        }

    companion object
}
