/*
 * Builds a click log record for the free pass item select box on the cart page. The Builder
 * collects an optional cart session id and action, build passes them to the private constructor,
 * and getMandatory writes them next to fixed cart, event and click values in one reused map.
 */
package com.telvilia.mobile.domain.cart.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * eventName : free_pass_item
 */
class CartFreePassItemSelectBoxClick private constructor(
    private val cartSessionId: String?,
    private val action: String?,
    override val extra: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>,
    private val mandatoryMap: MutableMap<String, @kotlin.jvm.JvmSuppressWildcards Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String = "5676"
    override val version: String = "1"

    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "cart")
            put("eventName", "free_pass_item")
            put("cartSessionId", cartSessionId)
            put("action", action)
        }
    }

    data class Builder(
        private var cartSessionId: String? = null,
        private var action: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        fun setCartSessionId(cartSessionId: String?) = apply { this.cartSessionId = cartSessionId }
        /**
         * Returns the same Builder so setters chain; the action is stored as given, and a null
         * reaches getMandatory as a null value under its key.
         */
        fun setAction(action: String?) = apply { this.action = action }

        fun build(): CartFreePassItemSelectBoxClick {
            return CartFreePassItemSelectBoxClick(cartSessionId, action, extra)
        }
    }
}
