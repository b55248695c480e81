/*
 * Entity registered by @SdpEntityType under TYPE_WOW_CARD_BANNER_V2, parameterized on
 * WowCardBannerFlexBoxDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WOW_CARD_BANNER_V2")
public final class WowCardBannerFlexBoxEntity extends BaseEntity<WowCardBannerFlexBoxDTO> {
}
