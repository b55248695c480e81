/*
 * Builds the payload logged when an error message is shown inside the cart quantity-change popup.
 * Every field is fixed when the Builder is constructed, since the builder has no setters. build
 * passes these fields, together with the extra map reference, into the private constructor.
 * Reading mandatory fills one reused map with fixed impression tags, a constant event name and the
 * four captured values, nulls included.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartQuantityChangePopupErrorMessageImpression private constructor(
    private val errorMessage: String?,
    private val vendorItemId: Long?,
    private val cartSessionId: String?,
    private val cartId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {

    /**
     * 장바구니 상품 수량 변경 다이얼로그 내의 상품 정보를 표기하는 노티문구 스키마 생성.
     *
     * @param errorMessage 노출 된 노티 텍스트.
     * @param vendorItemId 상품 아이디.
     * @param cartSessionId 장바구니 세션 아이디.
     * @param cartId 장바구니 아이디.
     */
    data class Builder(
        private val errorMessage: String? = null,
        private val vendorItemId: Long? = null,
        private val cartSessionId: String? = null,
        private val cartId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
    ) {

        // The builder is unchanged by this call, so calling it again gives another model that
        // shares the same extra map.
        fun build(): CartQuantityChangePopupErrorMessageImpression {
            return CartQuantityChangePopupErrorMessageImpression(
                errorMessage, vendorItemId, cartSessionId, cartId, extra
            )
        }
    }

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "cart")
            // The event name is fixed here rather than chosen by the caller.
            put("eventName", "cart_quantity_change_popup_error_message_impression")
            put("errorMessage", errorMessage)
            put("vendorItemId", vendorItemId)
            put("cartSessionId", cartSessionId)
            put("cartId", cartId)
        }

    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion

    companion object {
        private val schemaId = "11448"
        private val schemaVersion = "2"
    }
}
