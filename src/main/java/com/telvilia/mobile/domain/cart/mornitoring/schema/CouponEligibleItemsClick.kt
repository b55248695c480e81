/*
 * Records a click on the list of coupon-eligible items in the cart, sending the eligible viids and
 * coupon id under the fixed event name coupon_list along with the cart click keys. The two values
 * arrive through the Builder's setters. build() passes them with the Builder's extra map to the
 * private constructor, and the mandatory getter writes them on each read.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 쿠폰 적용 가능한 상품 클릭	7032	1
 */
class CouponEligibleItemsClick private constructor(
    private val couponEligibleViids : String?,
    private val couponEligibleCouponId : String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel{

    // Mandatory fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "cart"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = "cart"
            field["eventName"] = "coupon_list"
            field["couponEligibleViids"] = couponEligibleViids
            field["couponEligibleCouponId"] = couponEligibleCouponId
            return field
        }
    override val id: String = "7032"
    override val version: String = "1"

    data class Builder(
        private var couponEligibleViids : String? = null,
        private var couponEligibleCouponId : String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ){
        fun build(): CouponEligibleItemsClick  = CouponEligibleItemsClick(this.couponEligibleViids, this.couponEligibleCouponId, this.extra)
        /**
         * Both setters accept null, which clears a value. extra has no setter and is set only
         * through the Builder's constructor.
         */
        fun setCouponEligibleCouponId(couponEligibleCouponId: String?) = apply { this.couponEligibleCouponId = couponEligibleCouponId }
        fun setCouponEligibleViids(couponEligibleViids: String?) = apply { this.couponEligibleViids = couponEligibleViids }
    }

    companion object
}
