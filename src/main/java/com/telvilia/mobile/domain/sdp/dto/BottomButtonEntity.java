/*
 * Entity tagged TYPE_BOTTOM_BUTTONS, whose item is a BottomButtonItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BOTTOM_BUTTONS")
public final class BottomButtonEntity extends BaseEntity<BottomButtonItemDTO> {
}
