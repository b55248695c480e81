/*
 * Entity tagged TYPE_APPLE_CARE_SERVICE, whose item is an AppleCareOptionCarouselDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_APPLE_CARE_SERVICE")
public final class AppleCareOptionCarouselEntity extends BaseEntity<AppleCareOptionCarouselDTO> {
}
