/*
 * Contract for recommendation-list exposure logging: callers record an anchor, report visible
 * ranges on scroll, set the layout type, enable logging, then request an impression log.
 */
package com.telvilia.mobile.domain.recommendation.model.logger;

import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.recommendation.model.RecommendationModel;

public interface RecommendationListImpression {
    void recordAnchor(int anchorPosition);

    void onItemsVisible(int firstVisible, int scrolledCount);

    void logImpression(RecommendationModel model);

    void enable();

    void setSubViewType(SubViewType subViewType);
}
