/*
 * Entity tagged "TYPE_FREEBIE_DETAIL" whose item type is FreebieDetailItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_FREEBIE_DETAIL")
public final class FreebieDetailEntity extends BaseEntity<FreebieDetailItemDTO> {
}
