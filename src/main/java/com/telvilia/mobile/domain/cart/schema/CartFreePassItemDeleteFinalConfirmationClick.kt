/*
 * Builds a click log record for the final confirmation of a free pass item delete on the cart
 * page. The Builder collects an optional cart session id and action, build passes both with the
 * extra map to the private constructor, and getMandatory adds them to fixed cart, event and click
 * values.
 */
package com.telvilia.mobile.domain.cart.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * eventName : free_pass_item_delete_final_confirmation
 */
class CartFreePassItemDeleteFinalConfirmationClick private constructor(
    private val cartSessionId: String?,
    private val action: String?,
    override val extra: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>,
    private val mandatoryMap: MutableMap<String, @kotlin.jvm.JvmSuppressWildcards Any?> = mutableMapOf(),
) : SchemaModel {
    /**
     * Shares its eventName with CartFreePassItemDeleteFinalConfirmationImpression; this id and the
     * click logType tell the two records apart.
     */
    override val id: String = "5679"
    override val version: String = "1"

    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "cart")
            put("eventName", "free_pass_item_delete_final_confirmation")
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
        fun setAction(action: String?) = apply { this.action = action }

        fun build(): CartFreePassItemDeleteFinalConfirmationClick {
            return CartFreePassItemDeleteFinalConfirmationClick(cartSessionId, action, extra)
        }
    }
}
