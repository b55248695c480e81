/*
 * Entity tagged TYPE_COLLAPSE_CAROUSEL, whose item is a CollapseCarouselItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_COLLAPSE_CAROUSEL")
public final class CollapseCarouselEntity extends BaseEntity<CollapseCarouselItemDTO> {
}
