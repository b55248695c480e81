/*
 * Entity tagged TYPE_ALTERNATIVES, whose item is an AlternativesItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ALTERNATIVES")
public final class AlternativesEntity extends BaseEntity<AlternativesItemDTO> {
}
