/*
 * Builds a click log record for deleting a free pass item on the cart page: the Builder holds an
 * optional cart session id, build hands it to the private constructor, and getMandatory merges it
 * with fixed cart, event and click values.
 */
package com.telvilia.mobile.domain.cart.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * eventName : free_pass_item_delete
 */
class CartFreePassItemDelectButtonClick private constructor(
    private val cartSessionId: String?,
    override val extra: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>,
    private val mandatoryMap: MutableMap<String, @kotlin.jvm.JvmSuppressWildcards Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String = "5677"
    override val version: String = "1"

    /**
     * Writes into and returns the same mandatoryMap on each call, so repeat calls only overwrite
     * keys; a null session id is kept as a null value.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "cart")
            put("eventName", "free_pass_item_delete")
            put("cartSessionId", cartSessionId)
        }
    }

    data class Builder(
        private var cartSessionId: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        fun setCartSessionId(cartSessionId: String?) = apply { this.cartSessionId = cartSessionId }

        fun build(): CartFreePassItemDelectButtonClick {
            return CartFreePassItemDelectButtonClick(cartSessionId, extra)
        }
    }
}
