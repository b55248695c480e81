/*
 * Entity tagged "TYPE_FREEBIE_BANNER" whose item type is FreebieBannerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_FREEBIE_BANNER")
public final class FreebieBannerEntity extends BaseEntity<FreebieBannerItemDTO> {
}
