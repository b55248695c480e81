/*
 * Immutable coupon fields for a report; equality compares all five values.
 */
package com.telvilia.mobile.domain.livestream.log.bean

data class CouponReportData(
    val couponId: String,
    val title: String,
    val liveOnlyCoupon: Boolean,
    val discountType: String,
    val discount: String
)
