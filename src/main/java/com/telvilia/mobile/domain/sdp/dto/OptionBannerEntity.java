/*
 * Entity tagged "TYPE_OPTION_BANNER" whose item type is OptionBannerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_BANNER")
public final class OptionBannerEntity extends BaseEntity<OptionBannerItemDTO> {
}
