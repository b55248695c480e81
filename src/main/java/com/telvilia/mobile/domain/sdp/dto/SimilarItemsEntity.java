/*
 * Entity for TYPE_SIMILAR_ITEM_RECOMMENDATIONS_INFO that supplies logging data taken from its
 * SimilarItemDTO. Both logging getters walk the same chain, from the DTO through its
 * SimilarItemsVO to the recommendations widget, and return that widget's LoggingVO, so they yield
 * the same object. shouldLogImpression answers true in every case.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemWidgetVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO;

import org.jetbrains.annotations.Nullable;

@SdpEntityType(type = "TYPE_SIMILAR_ITEM_RECOMMENDATIONS_INFO")
public final class SimilarItemsEntity extends HorizontalImpressionableEntity<SimilarItemDTO> {
    @Nullable
    @Override
    public LoggingVO getImpressionLoggingVO() {
        // A null at any link (entity, data or widget) ends the walk and falls through to return
        // null.
        SimilarItemDTO itemDto = getEntity();
        if (itemDto != null) {
            SimilarItemsVO similarItemsVO = itemDto.getData();
            if (similarItemsVO != null) {
                SimilarItemWidgetVO similarItemsWidget = similarItemsVO.getSimilarItemRecommendationsWidget();
                if (similarItemsWidget != null) {
                    return similarItemsWidget.getLogging();
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getImpressionLoggingVO, so both return the identical LoggingVO instance, or
     * both return null.
     */
    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        SimilarItemDTO itemDto = getEntity();
        if (itemDto != null) {
            SimilarItemsVO similarItemsVO = itemDto.getData();
            if (similarItemsVO != null) {
                SimilarItemWidgetVO similarItemsWidget = similarItemsVO.getSimilarItemRecommendationsWidget();
                if (similarItemsWidget != null) {
                    return similarItemsWidget.getLogging();
                }
            }
        }
        return null;
    }

    /**
     * Returns true without checking whether a LoggingVO exists.
     */
    @Override
    public boolean shouldLogImpression() {
        return true;
    }
}
