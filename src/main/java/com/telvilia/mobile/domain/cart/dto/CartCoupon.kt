/*
 * Holds cart coupon data: optional coupon groups, a redeem flag, and a multiple-coupon flag that
 * defaults to true.
 */
package com.telvilia.mobile.domain.cart.dto

import com.google.gson.annotations.SerializedName

data class CartCoupon(
    val benefitGroupList: List<CouponGroup>? = null,
    val showRedeemCoupon: Boolean = false,
    val isMultipleCoupon: Boolean = true
) : CartSection() {

    /**
     * Gson fills this from the sectionHeaderV2 key; nothing in the class assigns it, so it stays
     * null otherwise.
     */
    @SerializedName(value = "sectionHeaderV2")
    private var _sectionHeaderV2: SectionHeaderV2? = null

    override fun getSectionHeaderV2(): SectionHeaderV2? = _sectionHeaderV2
}
