/*
 * Defines the cart log schema for tapping the restock notification button on a cart item. Unlike
 * the quantity schemas, page and event names are not Builder inputs: mandatory always writes
 * "cart" and "restock_notification" for them. All other values come from Builder setters that
 * accept null. build() copies them into the instance, whose mandatory map carries cart/event/click
 * tags, and id and version are constants.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartItemRestockNotificationButtonClick private constructor(
    private val cartSessionId: String?,
    private val valid: Boolean?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val productId: Long?,
    private val itemLocation: String?,
    private val cartId: String?,
    override val extra: Map<String,Any?>
): SchemaModel {
    /**
     * Every setter accepts null and every field defaults to null, so a bare Builder().build()
     * yields a map with null values for the seven item keys.
     */
    data class Builder(
        private var cartSessionId: String? = null,
        private var valid: Boolean? = null,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var productId: Long? = null,
        private var itemLocation: String? = null,
        private var cartId: String? = null,
        private val extra: Map<String,Any?> = mutableMapOf<String, Any?>().withDefault{ null }
    ) {
        fun setCartSessionId(cartSessionId: String?) = apply { this.cartSessionId = cartSessionId }
        fun setValid(valid: Boolean?) = apply { this.valid = valid }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setItemLocation(itemLocation: String?) = apply { this.itemLocation = itemLocation }
        fun setCartId(cartId: String?) = apply { this.cartId = cartId }

        fun build() = CartItemRestockNotificationButtonClick(
            cartSessionId = cartSessionId,
            valid = valid,
            vendorItemId = vendorItemId,
            itemId = itemId,
            productId = productId,
            itemLocation = itemLocation,
            cartId = cartId,
            extra = extra
        )
    }

    override val mandatory: Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain","cart")
            put("logCategory","event")
            put("logType","click")
            // Fixed values; no Builder setter can change the page or event name for this schema.
            put("pageName", "cart")
            put("eventName", "restock_notification")
            put("cartSessionId",cartSessionId)
            put("valid",valid)
            put("vendorItemId",vendorItemId)
            put("itemId",itemId)
            put("productId",productId)
            put("itemLocation",itemLocation)
            put("cartId",cartId)
        }

    private val mandatoryFields = mutableMapOf<String,Any?>().withDefault { null }

    /**
     * Returns a constant independent of any field, so every instance reports the same id, and
     * likewise the same version below.
     */
    override val id: String
        get() = "456"

    override val version: String
        get() = "4"

    companion object
}
