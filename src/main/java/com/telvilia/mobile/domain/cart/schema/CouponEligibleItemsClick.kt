/*
 * Builds a click log record for the coupon list on the cart page that carries the same coupon
 * eligibility fields as CartVfaBadgeImpression. The Builder gathers the optional viids and coupon
 * id strings, build hands them with the extra map to the private constructor, and getMandatory
 * adds them to fixed cart, event and click values.
 */
package com.telvilia.mobile.domain.cart.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * eventName : coupon_list
 */
class CouponEligibleItemsClick private constructor(
    private val couponEligibleViids: String?,
    private val couponEligibleCouponId: String?,
    override val extra: Map<String, Any>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    /**
     * Differs from CartVfaBadgeImpression in this id, the event and click category and type, and
     * the eventName; the two coupon keys are the same.
     */
    override val id: String = "7032"
    override val version: String = "1"

    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "cart")
            put("eventName", "coupon_list")
            put("couponEligibleViids", couponEligibleViids)
            put("couponEligibleCouponId", couponEligibleCouponId)
        }
    }

    data class Builder(
        private var couponEligibleViids: String? = null,
        private var couponEligibleCouponId: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        fun setCouponEligibleViids(couponEligibleViids: String?) = apply { this.couponEligibleViids = couponEligibleViids }
        fun setCouponEligibleCouponId(couponEligibleCouponId: String?) = apply { this.couponEligibleCouponId = couponEligibleCouponId }

        fun build(): CouponEligibleItemsClick {
            return CouponEligibleItemsClick(couponEligibleViids, couponEligibleCouponId, extra)
        }
    }
}
