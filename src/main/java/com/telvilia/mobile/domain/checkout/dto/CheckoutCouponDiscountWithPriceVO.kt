/*
 * Coupon discount section combining a title, end button, price text, coupon list and a business
 * alert popup.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field except businessAlert defaults to null, so each constructor call must pass
 * businessAlert, even if only as null.
 */
@SubData(type = "CHECKOUT_COUPON_DISCOUNT_WITH_PRICE")
data class CheckoutCouponDiscountWithPriceVO(
    val title: List<TextAttributeVO>? = null,
    val endButton: CheckoutEndButton? = null,
    val price: List<TextAttributeVO>? = null,
    val couponInfos: List<CouponInfo>? = null,
    val businessAlert: PopupDataVO?
) : Data(), VO
