/*
 * Carries the values of a cart warning message impression. Error message, vendor item id, cart
 * session id and cart id are taken from the Builder. They are written, together with fixed cart
 * impression keys and a constant event name, into the mandatory map each time it is read.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 장바구니 에러 메세지 노출	11449	2
 */
class CartWarningMessageImpression private constructor(
    private val errorMessage: String?,
    private val vendorItemId: Long?,
    private val cartSessionId: String?,
    private val cartId: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel{

    // Mandatory fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "cart"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = "cart"
            field["eventName"] = "cart_warning_message_impression"
            field["errorMessage"] = errorMessage
            field["vendorItemId"] = vendorItemId
            field["cartSessionId"] = cartSessionId
            field["cartId"] = cartId
            return field
        }
    override val id: String = "11449"
    override val version: String = "2"

    // The Builder has no setters, so values go in only as named constructor arguments, e.g.
    // Builder(errorMessage = msg, cartId = id).build(). Any left out are written as null.
    data class Builder(
        private var errorMessage: String? = null,
        private var vendorItemId: Long? = null,
        private var cartSessionId: String? = null,
        private var cartId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ){
        fun build(): CartWarningMessageImpression  = CartWarningMessageImpression(this.errorMessage, this.vendorItemId, this.cartSessionId,  this.cartId, this.extra)

    }

    companion object
}
