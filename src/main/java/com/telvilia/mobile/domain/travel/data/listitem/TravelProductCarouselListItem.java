/*
 * Adapts the shared carousel widget model so it can sit in travel lists as a
 * TravelListItemWrapper. It adds no fields or behavior of its own; its single constructor forwards
 * ten caller values to the CarouselWidgetVO constructor and fixes the remaining three.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO;
import com.telvilia.front.datamodel.common.definition.rds.carousel.CarouselDataVO;
import com.telvilia.front.datamodel.common.definition.rds.carousel.CarouselWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO;
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO;
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class TravelProductCarouselListItem extends CarouselWidgetVO implements TravelListItemWrapper {
    public TravelProductCarouselListItem(@Nullable List<? extends LegoWidgetVO<?>> legoWidgetVOS, @Nullable LegoPieceVO<?> legoPieceVO, @Nullable List<? extends LegoEventVO> legoEventVOS, @Nullable String reductionType, @Nullable Map<String, ?> reductionMap, @Nullable String reductionVersion, @Nullable CarouselDataVO carouselData, @Nullable String widgetName, @Nullable DynamicViewItemStyleVO dynamicViewItemStyleVO, @Nullable CommonExposureVO commonExposureVO) {
        // The last three super arguments are the constants null, 1024 and null, so callers of this
        // class cannot choose them, and every instance is built with those values.
        super(legoWidgetVOS, legoPieceVO, legoEventVOS, reductionType, reductionMap, reductionVersion, carouselData, widgetName, dynamicViewItemStyleVO, commonExposureVO, null, 1024, null);
    }
}
