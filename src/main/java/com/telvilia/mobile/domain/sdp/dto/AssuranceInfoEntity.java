/*
 * Entity tagged TYPE_ASSURANCE_INFO, whose item is an AssuranceInfoItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ASSURANCE_INFO")
public final class AssuranceInfoEntity extends BaseEntity<AssuranceInfoItemDTO> {
}
