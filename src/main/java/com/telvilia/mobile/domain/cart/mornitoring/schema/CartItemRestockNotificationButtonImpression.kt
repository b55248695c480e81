/*
 * Builds the log record for a cart item restock notification button impression. The Builder
 * collects five optional ids through chained setters, and build() copies them into the model. Each
 * read of mandatory writes the fixed cart/impression labels plus those ids into one map and
 * returns it. The Builder's extra map is passed to the model as the same instance, so entries put
 * into it after build() also appear in the model's extra.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Model 클래스
 */
class CartItemRestockNotificationButtonImpression private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val cartSessionId: String?,
    private val cartId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Fixed id and version strings, the same for every instance; the Builder cannot change them.
    override val id: String = "3794"

    override val version: String = "2"

    /**
     * 조회할 때마다 필수 값을 다시 채워서 돌려준다.
     */
    override val mandatory: Map<String, Any?>
        get() {
            // Every read rewrites all ten keys in the same map, so later reads overwrite earlier
            // ones and the entry count stays at ten. A null id is stored as a present key with a
            // null value, not dropped.
            mandatoryValues.put("domain", "cart")
            mandatoryValues.put("logCategory", "impression")
            mandatoryValues.put("logType", "impression")
            mandatoryValues.put("pageName", "cart")
            mandatoryValues.put("eventName", "impression_cart_item_restock_notification_button")
            mandatoryValues.put("productId", productId)
            mandatoryValues.put("itemId", itemId)
            mandatoryValues.put("vendorItemId", vendorItemId)
            mandatoryValues.put("cartSessionId", cartSessionId)
            mandatoryValues.put("cartId", cartId)
            return mandatoryValues
        }

    /**
     * Builder 클래스
     */
    data class Builder(
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var cartSessionId: String? = null,
        private var cartId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        /**
         * 빌더를 통해 생성한다.
         *
         * return [CartItemRestockNotificationButtonImpression]
         */
        public fun build(): CartItemRestockNotificationButtonImpression {
            // Calling build() again after more setter calls gives a new model with the new ids,
            // while each earlier model keeps the ids it was given.
            return CartItemRestockNotificationButtonImpression(
                productId = productId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                cartSessionId = cartSessionId,
                cartId = cartId,
                extra = extra
            )
        }

        /**
         * 상품 ID
         * @param productId 상품 ID
         */
        public fun productId(productId: Long?): Builder {
            // Each setter stores its argument, null included, and returns this so calls chain,
            // e.g. Builder().productId(1).cartId("c").build().
            this.productId = productId
            return this
        }

        /**
         * 아이템 ID
         * @param itemId 아이템 ID
         */
        public fun itemId(itemId: Long?): Builder {
            this.itemId = itemId
            return this
        }

        /**
         * VendorItem 아이디
         * @param vendorItemId VendorItem 아이디
         */
        public fun vendorItemId(vendorItemId: Long?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        /**
         * CartUX B로그 공통 세션ID
         * @param cartSessionId CartUX B로그 공통 세션ID
         */
        public fun cartSessionId(cartSessionId: String?): Builder {
            this.cartSessionId = cartSessionId
            return this
        }

        /**
         * 장바구니 ID
         * @param cartId 장바구니 ID
         */
        public fun cartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

    }

    companion object
}
