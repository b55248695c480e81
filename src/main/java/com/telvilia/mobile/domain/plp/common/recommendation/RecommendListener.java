/*
 * Receives recommendation loading events: start, completion, failure, the loaded items, and
 * changes of page position.
 */
package com.telvilia.mobile.domain.plp.common.recommendation;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public interface RecommendListener {
    void onRecommendationsLoaded(List<CommonListEntity> recommendations);

    void onLoadStarted();

    void onLoadCompleted();

    void onLoadFailed();

    void onPositionChanged(int pagePosition);
}
