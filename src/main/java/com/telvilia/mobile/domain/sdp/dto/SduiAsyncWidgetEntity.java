/*
 * Tags the entity TYPE_SDUI_ASYNC_WIDGET and sets its BaseEntity type argument to
 * SduiAsyncWidgetDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SDUI_ASYNC_WIDGET")
public final class SduiAsyncWidgetEntity extends BaseEntity<SduiAsyncWidgetDTO> {
}
