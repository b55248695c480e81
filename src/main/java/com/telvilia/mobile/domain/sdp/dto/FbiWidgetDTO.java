/*
 * Integrated item DTO that pairs FbiWidgetVO with its JSON form, JsonFbiWidgetVO.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class FbiWidgetDTO extends BaseIntegratedItemDTO<FbiWidgetVO, JsonFbiWidgetVO> {
}
