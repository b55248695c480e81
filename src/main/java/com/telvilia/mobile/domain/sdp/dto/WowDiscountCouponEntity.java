/*
 * Entity registered by @SdpEntityType under TYPE_WOW_DISCOUNT_COUPON_INFO, parameterized on
 * WowDiscountCouponInfoDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WOW_DISCOUNT_COUPON_INFO")
public final class WowDiscountCouponEntity extends BaseEntity<WowDiscountCouponInfoDTO> {
}
