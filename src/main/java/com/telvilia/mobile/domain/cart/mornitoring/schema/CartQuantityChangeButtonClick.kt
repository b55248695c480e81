/*
 * Builds the analytics payload for a tap on a cart item's quantity controls. Callers fill a
 * Builder and then call build to get a model whose fields cannot change. The Builder's setters can
 * be chained because each returns the builder. Reading mandatory writes the fixed cart/event/click
 * tags and every captured field into one reused map, and getId and getVersion return the schema
 * constants from the companion. The extra map is passed by reference, so the builder and every
 * model it builds share the same instance.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build can construct this, so all values pass through the builder.
 */
class CartQuantityChangeButtonClick private constructor(
    private val eventName: String?,
    private val cartSessionId: String?,
    private val valid: Boolean?,
    private val vendorItemId: Long?,
    private val textFormPopup: String?,
    private val finalQty: Long?,
    private val isBundled: Boolean?,
    private val cartId: String?,
    private val initialQty: Long?,
    private val extraAttributes: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        /**
         * With this default, getValue on the map returns null for a key it lacks instead of
         * throwing.
         */
        null
    }
) : SchemaModel {

    /**
     * 장바구니 상품 수량 변경 버튼 클릭로그 스키마 생성.
     *
     * @param eventName 이벤트 이름.
     * @param cartSessionId 장바구니 세션 아이디.
     * @param valid 유효성.
     * @param vendorItemId 상품 아이디.
     * @param textFormPopup 노출 된 노티 텍스트.
     * @param finalQty 수량 선택 확정 값.
     * @param isBundled 번들 상품여부.
     * @param cartId 장바구니 아이디.
     * @param initialQty 수량 선택 시작 시 초기 수량.
     * @param extraAttributes 추가 Attribue 정보.
     */
    data class Builder(
        private var eventName: EventName?,
        private var cartSessionId: String? = null,
        private var valid: Boolean? = null,
        private var vendorItemId: Long? = null,
        private var textFormPopup: String? = null,
        private var finalQty: Long? = null,
        private var isBundled: Boolean? = null,
        private var cartId: String? = null,
        private var initialQty: Long? = null,
        private var extraAttributes: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        // Builder with only the event name set; every other field starts as null.
        constructor(eventName: EventName?) : this(eventName, ignoredField = null)

        // Passing null clears a value set earlier; textFormPopup and extraAttributes have no
        // setter and can only be given through the primary constructor.
        fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        fun setCartSessionId(cartSessionId: String?) = apply { this.cartSessionId = cartSessionId }
        fun setFinalQty(finalQty: Long?) = apply { this.finalQty = finalQty }
        fun setInitialQty(initialQty: Long?) = apply { this.initialQty = initialQty }
        fun setIsBundled(isBundled: Boolean?) = apply { this.isBundled = isBundled }
        fun setValid(valid: Boolean?) = apply { this.valid = valid }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        // The enum is reduced to its string here, so QUANTITY_CHANGE_PLUS becomes
        // "quantity_change_plus", and a null event name stays null.
        fun build(): CartQuantityChangeButtonClick = CartQuantityChangeButtonClick(
            eventName?.value,
            cartSessionId,
            valid,
            vendorItemId,
            textFormPopup,
            finalQty,
            isBundled,
            cartId,
            initialQty,
            extraAttributes,
            extra
        )
    }

    // Every read writes into the same map instance and returns it. Because each field is a val,
    // repeated reads overwrite the keys with identical values, and any key a caller added to the
    // returned map stays in it.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "cart")
            // A null field is still stored, so the key is present with a null value rather than
            // missing.
            put("eventName", eventName)
            put("cartSessionId", cartSessionId)
            put("valid", valid)
            put("vendorItemId", vendorItemId)
            put("textFormPopup", textFormPopup)
            put("finalQty", finalQty)
            put("isBundled", isBundled)
            put("cartId", cartId)
            put("initialQty", initialQty)
            put("extraAttributes", extraAttributes)
        }

    // Returns the companion constant, which is the same for every instance.
    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion

    companion object {
        private val schemaId = "454"
        private val schemaVersion = "7"
    }

    // value is the string sent as eventName, and each constant maps to exactly one lowercase
    // string.
    enum class EventName(val value: String) {
        QUANTITY_CHANGE("quantity_change"),
        POPUP_QUANTITY_CHANGE_CLICK("popup_quantity_change_click"),
        QUANTITY_CHANGE_PLUS("quantity_change_plus"),
        QUANTITY_CHANGE_MINUS("quantity_change_minus"),
        QUANTITY_CHANGE_DELETE("quantity_change_delete"),
        QUANTITY_CHANGE_NUMBER_CLICK("quantity_change_number_click")
    }
}
