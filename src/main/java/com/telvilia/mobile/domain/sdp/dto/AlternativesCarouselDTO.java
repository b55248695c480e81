/*
 * Integrated item whose data is a Lego widget entity of any type argument, with a JSON carousel
 * widget response type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity;

public final class AlternativesCarouselDTO extends BaseIntegratedItemDTO<LegoWidgetEntity<?>, JsonCarouselWidgetVO> {
}
