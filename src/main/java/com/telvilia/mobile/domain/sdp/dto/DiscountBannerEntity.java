/*
 * Entity tagged TYPE_PRODUCT_DISCOUNT_BANNER, whose item is a DiscountBannerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_DISCOUNT_BANNER")
public final class DiscountBannerEntity extends BaseEntity<DiscountBannerItemDTO> {
}
