/*
 * Describes a click on the explore-products action of the empty cart as a SchemaModel record whose
 * mandatory values are all fixed strings.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartEmptyExploreProductsClick private constructor(
    private val extraMap: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()) : SchemaModel {
    override fun getId(): String = "8483"

    override fun getVersion(): String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extraMap

    /**
     * Nothing here comes from the caller, so every call yields the same five entries in the one
     * map the object keeps, overwriting any edits made to those keys.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "cart"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "cart"
        mandatoryMap["eventName"] = "click_cart_empty_explore_products"
        return mandatoryMap
    }

    data class Builder(private val extra: MutableMap<String, Any?> = mutableMapOf()) {
        fun build(): CartEmptyExploreProductsClick {
            return CartEmptyExploreProductsClick(extra)
        }
    }

}
