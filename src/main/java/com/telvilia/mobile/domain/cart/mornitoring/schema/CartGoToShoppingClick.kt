/*
 * Describes a click on the go-to-shopping action on the cart page as a SchemaModel record with all
 * mandatory values fixed.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartGoToShoppingClick private constructor(
    private val extraMap: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }) : SchemaModel {
    override fun getId(): String = "11598"

    override fun getVersion(): String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extraMap

    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "cart"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "cart"
        mandatoryMap["eventName"] = "go_to_shopping_click"
        return mandatoryMap
    }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
    ) {
        fun build(): CartGoToShoppingClick {
            return CartGoToShoppingClick(extra)
        }
    }
}
