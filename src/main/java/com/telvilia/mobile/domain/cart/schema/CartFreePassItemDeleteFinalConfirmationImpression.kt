/*
 * Builds an impression log record for the final delete confirmation of a free pass item on the
 * cart page: the Builder holds an optional cart session id, build passes it to the private
 * constructor, and getMandatory merges it with fixed values.
 */
package com.telvilia.mobile.domain.cart.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * eventName : free_pass_item_delete_final_confirmation
 */
class CartFreePassItemDeleteFinalConfirmationImpression private constructor(
    private val cartSessionId: String?,
    override val extra: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>,
    private val mandatoryMap: MutableMap<String, @kotlin.jvm.JvmSuppressWildcards Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String = "5678"
    override val version: String = "1"

    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "cart")
            // Impression in both logCategory and logType is what separates this record from the
            // confirmation click that uses the same eventName.
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "cart")
            put("eventName", "free_pass_item_delete_final_confirmation")
            put("cartSessionId", cartSessionId)
        }
    }

    data class Builder(
        private var cartSessionId: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        fun setCartSessionId(cartSessionId: String?) = apply { this.cartSessionId = cartSessionId }

        fun build(): CartFreePassItemDeleteFinalConfirmationImpression {
            return CartFreePassItemDeleteFinalConfirmationImpression(cartSessionId, extra)
        }
    }
}
