/*
 * Entity tagged "TYPE_OPTION_TAB_BUTTON" whose item type is OptionTabItemDTO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_TAB_BUTTON")
public final class OptionTabButtonEntity extends BaseEntity<OptionTabItemDTO> {
}
