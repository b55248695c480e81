/*
 * Describes one coupon with a default for every field, so a partly filled object can still be
 * built. The availability and download flags combine into one status string, and the condition
 * string is checked against the CouponCondition constants.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class Coupon(val originDiscountType: String = "",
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
                  val condition: String? = null,
                  val rocketClubIcon: ImageVO? = null) : DTO {
    /**
     * Availability is checked first. An unavailable coupon is always DISABLE, whatever
     * downloadable says. An available one is DOWNLOADABLE if it can still be downloaded, otherwise
     * COMPLETED.
     */
    fun getCouponStatus(): String {
        return if (available) {
            if (downloadable) STATUS_DOWNLOADABLE else STATUS_COMPLETED
        } else {
            STATUS_DISABLE
        }
    }

    fun isStoreSubscribeCoupon() : Boolean{
        // The constant is on the left of ==, so a null condition simply yields false.
        return CouponCondition.STORE_SUBSCRIPTION == condition
    }

    companion object {
        const val STATUS_DOWNLOADABLE = "DOWNLOADABLE"
        const val STATUS_COMPLETED = "COMPLETED"
        const val STATUS_DISABLE = "DISABLE"

        const val TYPE_PRICE = "PRICE"
    }
}
