package com.alvotia

/** A coupon of a payment event; CouponMapper reads each field. */
class PaymentCoupon(
    val type: String,
    val value: Double?,
    val maxDiscount: Double?,
    val id: String?,
    val name: String?,
)
