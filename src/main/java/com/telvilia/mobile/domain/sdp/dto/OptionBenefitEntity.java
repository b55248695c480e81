/*
 * Entity tagged "TYPE_OPTION_BENEFIT_INFO" that uses CEBenefitItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_BENEFIT_INFO")
public final class OptionBenefitEntity extends BaseEntity<CEBenefitItemDTO> {
}
