/*
 * Entity tagged "TYPE_HB_EGIFT" whose item type is HandlebarEgiftItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_HB_EGIFT")
public final class HandlebarEgiftEntity extends BaseEntity<HandlebarEgiftItemDTO> {
}
