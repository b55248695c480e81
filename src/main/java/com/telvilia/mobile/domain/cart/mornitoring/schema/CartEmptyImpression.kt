/*
 * Describes the empty cart being shown as a SchemaModel record, with the cart domain and page
 * fixed and impression as both category and type.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartEmptyImpression private constructor(
    private val extraMap: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override fun getId(): String = "8482"

    override fun getVersion(): String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extraMap

    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "cart"
        mandatoryMap["logCategory"] = "impression"
        mandatoryMap["logType"] = "impression"
        mandatoryMap["pageName"] = "cart"
        mandatoryMap["eventName"] = "impression_empty_cart"
        return mandatoryMap
    }

    /**
     * The builder carries only the extra map, and build hands that same map to the record, so
     * entries added to it afterwards appear in getExtra.
     */
    data class Builder(private val extra: MutableMap<String, Any?> = mutableMapOf()) {
        fun build(): CartEmptyImpression{
            return CartEmptyImpression(extra)
        }
    }
}
