/*
 * Describes one cart impression event for the button that returns to the shopping mall, as a
 * schema model whose mandatory fields are all constants. The builder can only be created inside
 * the module and passes its extra map straight to the private constructor.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * go_to_shopping_impression (schema: 11597)
 * 쇼핑몰로 돌아가기 버튼 노출
 */
class CartGoToShoppingImpression private constructor(override val extra: Map<String, Any?>) :
    SchemaModel {
    override val id = "11597"

    override val version = "1"

    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    /**
     * Each read writes the same five keys into one map and returns that map, so every read gives
     * back the same instance.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cart"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "cart"
            mandatoryFields["eventName"] = "go_to_shopping_impression"
            return mandatoryFields
        }

    data class Builder internal constructor(
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): CartGoToShoppingImpression {
            return CartGoToShoppingImpression(extra)
        }
    }

    companion object
}
