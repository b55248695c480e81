/*
 * Builds the log record for an unselect click on a cart item. The Builder holds eleven optional
 * values, with section kept as an enum until build() turns it into its string. The model then
 * writes five fixed cart/event/click labels plus the eleven values into one map on each read of
 * mandatory. The extra map passes from Builder to model as the same instance, not a copy.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Model 클래스
 */
class CartItemUnselectClick private constructor(
    private val vendorItemId: Long?,
    private val cartSessionId: String?,
    private val extraAttributes: String?,
    private val clickType: String?,
    private val checkoutId: Long?,
    private val categoryId: String?,
    private val section: String?,
    private val valid: String?,
    private val cartId: String?,
    private val couponDisplayText: String?,
    private val hasCouponAmountInBadge: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Fixed id and version strings, the same for every instance and not set through the Builder.
    override val id: String = "14300"

    override val version: String = "4"

    /**
     * 조회할 때마다 필수 값을 다시 채워서 돌려준다.
     */
    override val mandatory: Map<String, Any?>
        get() {
            // Each read puts sixteen entries into the same map and returns it: five constant
            // labels and eleven fields, with nulls kept as keys. Repeated reads overwrite rather
            // than add.
            mandatoryValues.put("domain", "cart")
            mandatoryValues.put("logCategory", "event")
            mandatoryValues.put("logType", "click")
            mandatoryValues.put("pageName", "cart")
            mandatoryValues.put("eventName", "cart_item_unselect_click")
            mandatoryValues.put("vendorItemId", vendorItemId)
            mandatoryValues.put("cartSessionId", cartSessionId)
            mandatoryValues.put("extraAttributes", extraAttributes)
            mandatoryValues.put("clickType", clickType)
            mandatoryValues.put("checkoutId", checkoutId)
            mandatoryValues.put("categoryId", categoryId)
            mandatoryValues.put("section", section)
            mandatoryValues.put("valid", valid)
            mandatoryValues.put("cartId", cartId)
            mandatoryValues.put("couponDisplayText", couponDisplayText)
            mandatoryValues.put("hasCouponAmountInBadge", hasCouponAmountInBadge)
            return mandatoryValues
        }

    // The value string, not the enum name, is what reaches the log, e.g. BOTTOM_SHEET is written
    // as "bottom_sheet".
    enum class Section(val value: String) {
        CART_PAGE("cart_page"),
        BOTTOM_SHEET("bottom_sheet"),
        CART_HANDLER("cart_handler"),
    }

    /**
     * Builder 클래스
     */
    data class Builder(
        private var vendorItemId: Long? = null,
        private var cartSessionId: String? = null,
        private var extraAttributes: String? = null,
        private var clickType: String? = null,
        private var checkoutId: Long? = null,
        private var categoryId: String? = null,
        private var section: Section? = null,
        private var valid: String? = null,
        private var cartId: String? = null,
        private var couponDisplayText: String? = null,
        private var hasCouponAmountInBadge: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        /**
         * 빌더를 통해 생성한다.
         *
         * return [CartItemUnselectClick]
         */
        public fun build(): CartItemUnselectClick {
            // section?.value keeps an unset section as null instead of failing. Any field not
            // given through a setter or a Builder constructor argument is passed on as null.
            return CartItemUnselectClick(
                vendorItemId = vendorItemId,
                cartSessionId = cartSessionId,
                extraAttributes = extraAttributes,
                clickType = clickType,
                checkoutId = checkoutId,
                categoryId = categoryId,
                section = section?.value,
                valid = valid,
                cartId = cartId,
                couponDisplayText = couponDisplayText,
                hasCouponAmountInBadge = hasCouponAmountInBadge,
                extra = extra
            )
        }

        /**
         * 아이템 아이디
         * @param vendorItemId 아이템 아이디
         */
        public fun vendorItemId(vendorItemId: Long?): Builder {
            // Like every setter here, it stores the argument as is, including null, and returns
            // the same Builder for chaining.
            this.vendorItemId = vendorItemId
            return this
        }

        /**
         * 세션 아이디
         * @param cartSessionId 세션 아이디
         */
        public fun cartSessionId(cartSessionId: String?): Builder {
            this.cartSessionId = cartSessionId
            return this
        }

        /**
         * 모달 섹션
         * @param section 모달 섹션
         */
        public fun section(section: Section?): Builder {
            // Stores the enum itself; the conversion to its string happens only in build().
            this.section = section
            return this
        }

        /**
         * 장바구니 아이디
         * @param cartId 장바구니 아이디
         */
        public fun cartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        /**
         * 쿠폰 안내 배너 메시지
         * @param couponDisplayText 쿠폰 안내 배너 메시지
         */
        public fun couponDisplayText(couponDisplayText: String?): Builder {
            this.couponDisplayText = couponDisplayText
            return this
        }

        /**
         * 배지에 쿠폰 금액 포함 여부
         * @param hasCouponAmountInBadge 배지에 쿠폰 금액 포함 여부
         */
        public fun hasCouponAmountInBadge(hasCouponAmountInBadge: String?): Builder {
            // Takes a String rather than a Boolean, so whatever text is passed is logged
            // unchanged.
            this.hasCouponAmountInBadge = hasCouponAmountInBadge
            return this
        }

    }

    // An empty companion still gives a CartItemUnselectClick.Companion receiver that extension
    // functions can target.
    companion object
}
