/*
 * Entity tagged "TYPE_INSURANCE" whose item type is InsuranceItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_INSURANCE")
public final class InsuranceEntity extends BaseEntity<InsuranceItemDTO> {
}
