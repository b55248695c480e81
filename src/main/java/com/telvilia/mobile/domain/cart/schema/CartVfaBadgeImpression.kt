/*
 * Builds an impression log record for the vfa badge on the cart page that carries coupon
 * eligibility data: the Builder collects optional viids and coupon id strings, build passes them
 * to the private constructor, and getMandatory merges them with fixed cart impression values.
 */
package com.telvilia.mobile.domain.cart.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * eventName : vfa_badge_impression
 */
class CartVfaBadgeImpression private constructor(
    private val couponEligibleViids: String?,
    private val couponEligibleCouponId: String?,
    override val extra: Map<String, Any>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String = "7192"
    override val version: String = "1"

    /**
     * Puts both coupon strings under their keys as given, without parsing or checking them, and
     * returns the same mandatoryMap each call, so repeat calls overwrite keys.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryMap.apply {
            put("domain", "cart")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "cart")
            put("eventName", "vfa_badge_impression")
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

        fun build(): CartVfaBadgeImpression {
            return CartVfaBadgeImpression(couponEligibleViids, couponEligibleCouponId, extra)
        }
    }
}
