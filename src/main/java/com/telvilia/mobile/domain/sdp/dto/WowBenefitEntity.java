/*
 * Entity registered by @SdpEntityType under TYPE_WOW_BENEFIT, parameterized on WowBenefitItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WOW_BENEFIT")
public final class WowBenefitEntity extends BaseEntity<WowBenefitItemDTO> {
}
