/*
 * Integrated item DTO that pairs the common RdsCarouselWidgetEntity with its JSON form,
 * JsonCarouselWidgetVO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity;

public final class IntegratedRdsDynamicCarouselDTO extends BaseIntegratedItemDTO<RdsCarouselWidgetEntity,
        JsonCarouselWidgetVO> {
}
