/*
 * Entity tagged TYPE_DIVIDER, whose item is a DividerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_DIVIDER")
public final class DividerEntity extends BaseEntity<DividerItemDTO> {
}
