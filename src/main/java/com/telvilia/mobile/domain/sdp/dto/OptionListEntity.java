/*
 * Entity tagged "TYPE_OPTION_LIST" whose item type is OptionListItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_LIST")
public final class OptionListEntity extends BaseEntity<OptionListItemDTO> {
}
