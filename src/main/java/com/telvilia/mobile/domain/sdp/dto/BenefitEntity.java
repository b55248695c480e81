/*
 * Entity tagged TYPE_BENEFIT_INFO, whose item is a BenefitItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BENEFIT_INFO")
public final class BenefitEntity extends BaseEntity<BenefitItemDTO> {
}
