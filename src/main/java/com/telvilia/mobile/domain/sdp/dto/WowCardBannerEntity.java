/*
 * Entity registered by @SdpEntityType under TYPE_WOW_CARD_BANNER, parameterized on
 * WowCardBannerDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WOW_CARD_BANNER")
public final class WowCardBannerEntity extends BaseEntity<WowCardBannerDTO> {
}
