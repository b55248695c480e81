/*
 * Builds the payload logged when the cart quantity-change popup is shown. Values are set only
 * through the Builder's constructor arguments, and build forwards them, plus the extra map by
 * reference, into the private constructor. Reading mandatory writes fixed impression tags, the
 * constant event name and the three identifiers into a single reused map and returns it.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartQuantityChangePopupImpression private constructor(
    private val vendorItemId: Long?,
    private val cartSessionId: String?,
    private val cartId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        /**
         * Keys that are missing and read through getValue come back as null rather than throwing.
         */
        null
    }
) : SchemaModel {
    /**
     * 상품 수량 변경 다이얼로그 노출 로그 스키마 생성.
     *
     * @param vendorItemId 상품 아이디.
     * @param cartSessionId 장바구니 세션 아이디.
     * @param cartId 장바구니 아이디.
     */
    data class Builder(
        private val vendorItemId: Long? = null,
        private val cartSessionId: String? = null,
        private val cartId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): CartQuantityChangePopupImpression = CartQuantityChangePopupImpression(
            vendorItemId,
            cartSessionId,
            cartId,
            extra
        )
    }

    // Repeated reads return the same map instance with the same values written again.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "cart")
            put("eventName", "cart_quantity_change_popup_impression")
            put("vendorItemId", vendorItemId)
            put("cartSessionId", cartSessionId)
            put("cartId", cartId)
        }

    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion

    companion object {
        private val schemaId = "11447"
        private val schemaVersion = "2"
    }
}
