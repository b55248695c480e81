/*
 * Entity tagged "TYPE_FBI_WIDGET" whose item type is FbiWidgetDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_FBI_WIDGET")
public final class FbiWidgetEntity extends BaseEntity<FbiWidgetDTO> {
}
