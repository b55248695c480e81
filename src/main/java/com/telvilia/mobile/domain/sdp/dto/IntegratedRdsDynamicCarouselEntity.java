/*
 * Entity tagged "TYPE_INTEGRATED_RDS_DYNAMIC_CAROUSEL" whose item type is
 * IntegratedRdsDynamicCarouselDTO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_INTEGRATED_RDS_DYNAMIC_CAROUSEL")
public final class IntegratedRdsDynamicCarouselEntity extends BaseEntity<IntegratedRdsDynamicCarouselDTO> {
}
