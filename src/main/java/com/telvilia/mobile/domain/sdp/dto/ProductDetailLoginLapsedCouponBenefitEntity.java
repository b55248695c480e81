package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

/**
 * Tagged TYPE_LAPSED_COUPON_LOGIN_NUDGE; the payload is a LoginLapsedCouponBenefitDTO.
 */
@SdpEntityType(type = "TYPE_LAPSED_COUPON_LOGIN_NUDGE")
public final class ProductDetailLoginLapsedCouponBenefitEntity extends BaseEntity<LoginLapsedCouponBenefitDTO> {
}
