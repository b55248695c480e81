/*
 * Builds the payload logged when a completed cart restock-notification request is shown. A Builder
 * collects the cart, session and three product identifiers through chainable setters, each
 * returning the builder itself. build hands these values, with the extra map reference, to the
 * private constructor. Reading mandatory fills one reused map with fixed impression tags, a
 * constant event name and the five identifiers, and getId and getVersion return companion
 * constants.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartRestockNotificationCompleteImpression private constructor(
    private val cartId: String?,
    private val cartSessionId: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {

    /**
     * 장바구니 재입고 알림신청 완료 노출.
     *
     * @param cartId 장바구니 아이디.
     * @param cartSessionId 장바구니 세션 아이디.
     * @param productId 상품 아이디.
     * @param itemId itemId 상품 아이디.
     * @param vendorItemId vendorItemId 상품 아이디.
     *
     */
    data class Builder(
        private var cartId: String? = null,
        private var cartSessionId: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
    ) {
        // Setters can be called in any order and any number of times; the last value set before
        // build is the one used, and null clears a field.
        fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        fun setCartSessionId(cartSessionId: String?) = apply { this.cartSessionId = cartSessionId }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        // The builder stays usable after this call, and every model built from it shares its extra
        // map.
        fun build(): CartRestockNotificationCompleteImpression {
            return CartRestockNotificationCompleteImpression(
                cartId, cartSessionId, productId, itemId, vendorItemId, extra
            )
        }
    }

    // Keys whose value is null are still stored, so after a read the map holds at least these ten
    // keys.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "cart")
            put("eventName", "cart_restock_notification_complete_impression")
            put("cartId", cartId)
            put("cartSessionId", cartSessionId)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
        }

    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion

    companion object {
        private val schemaId = "14113"
        private val schemaVersion = "1"
    }
}
