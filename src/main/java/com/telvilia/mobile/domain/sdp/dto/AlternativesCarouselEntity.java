/*
 * Entity tagged TYPE_ALTERNATIVES_CAROUSEL, whose item is an AlternativesCarouselDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ALTERNATIVES_CAROUSEL")
public final class AlternativesCarouselEntity extends BaseEntity<AlternativesCarouselDTO> {
}
