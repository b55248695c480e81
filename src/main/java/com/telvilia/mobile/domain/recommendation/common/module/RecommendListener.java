/*
 * Declares callbacks for loaded deal items, a selected position, and an empty result.
 */
package com.telvilia.mobile.domain.recommendation.common.module;

import com.telvilia.mobile.common.dto.ListItemEntity;

import java.util.List;

public interface RecommendListener {
    void onDealsLoaded(List<ListItemEntity> dealList);

    void onItemSelected(int position);

    void onDataEmpty();
}
