/*
 * Declares the impression-logging contract for the recommendation list: callers pass in scroll
 * positions, visible counts and the view type, switch logging on, then ask for an exposure to be
 * logged for a model.
 */
package com.telvilia.mobile.domain.plp.recommendation.model.logger;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.plp.recommendation.model.RecommendationModel;

public interface RecommendationListImpression {
    void setLastPosition(int lastPosition);

    void onItemsScrolled(int firstVisibleItem, int visibleItemCount);

    void setVisibleCount(int visibleCount);

    void setViewType(CommonViewType viewType);

    void logImpression(@NonNull RecommendationModel model);

    void enable();
}
