/*
 * Fixes BaseIntegratedItemDTO's type arguments to SingleUWidgetVO and JsonSduiAsyncWidgetVO;
 * declares nothing else.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class SduiAsyncWidgetDTO extends BaseIntegratedItemDTO<SingleUWidgetVO, JsonSduiAsyncWidgetVO> {
}
