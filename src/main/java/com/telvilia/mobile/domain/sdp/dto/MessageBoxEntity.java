/*
 * Entity tagged "TYPE_MESSAGE_BOX" whose item type is MessageBoxItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_MESSAGE_BOX")
public final class MessageBoxEntity extends BaseEntity<MessageBoxItemDTO> {
}
