/*
 * Entity registered by @SdpEntityType under TYPE_WOW_DELIVERY_OPTION_BANNER, parameterized on
 * WowDeliveryOptionBannerDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WOW_DELIVERY_OPTION_BANNER")
public final class WowDeliveryOptionBannerEntity extends BaseEntity<WowDeliveryOptionBannerDTO> {
}
