/*
 * Holds one coupon's data for the livestream domain. Every field has a default, so a missing value
 * becomes an empty string, zero, a flag, or null. The only behavior is isPriceType, which checks
 * the discount type.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class CouponDTO(
        val originDiscountType: String = "",
        val originDiscount: Long = 0,
        val endAt: Long = 0,
        val rocketClub: Boolean = false,
        var available: Boolean = true,
        var liveOnly: Boolean = true,
        var downloadable: Boolean = true,
        val couponId: String = "",
        val discount: List<TextAttributeVO>? = null,
        val maxDiscountPrice: Any? = null,
        val minPrice: String? = null,
        val title: List<TextAttributeVO>? = null,
        val description: List<TextAttributeVO>? = null,
        val rocketClubText: List<TextAttributeVO>? = null,
        val rocketClubIcon: ImageVO? = null,
        val condition: String? = null) : DTO {

    companion object {
        const val CONDITION_VENDOR_SUBSCRIPTION = "VENDOR_SUBSCRIPTION"
    }

    fun isPriceType(): Boolean {
        // The match is exact and case-sensitive: "PRICE" gives true, while "price" or any other
        // value gives false.
        return originDiscountType == "PRICE"
    }
}
