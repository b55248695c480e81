/*
 * Holds a coupon's display texts, discount amounts, minimum price condition and flags, and derives
 * a status string from two mutable flags.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class SpecialCoupon(
        val title: String?,
        val description: String?,
        val discountType: String?,
        val discountText: String?,
        val maxDiscountPrice: Long,
        val discount: Int,
        val minPriceCondition: Long,
        val minPriceConditionText: String?,
        var available: Boolean,
        var downloadable: Boolean,
        val couponId: String?,
        val rocketClubText: String?,
        val rocketClub: Boolean,
        val liveOnly: Boolean,
        val endAt: Long,
        val condition: String?,
        var couponAppearanceType: Int
) : DTO {

    /**
     * Checks available first: available and downloadable give "DOWNLOADABLE", available but not
     * downloadable gives "COMPLETED", and not available gives "DISABLE" whatever downloadable is,
     * reading the current values of these var fields.
     */
    fun getCouponStatus(): String {
        return if (available) {
            if (downloadable) {
                "DOWNLOADABLE"
            } else {
                "COMPLETED"
            }
        } else {
            "DISABLE"
        }
    }
}
