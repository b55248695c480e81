/*
 * Declares a store that looks up one RecommendDeal by string key and returns its deals as list
 * items, with an Android Context given to each call.
 */
package com.telvilia.mobile.domain.recommendation.common.module;

import android.content.Context;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.recommendation.common.dto.RecommendDeal;

import java.util.List;

public interface IDealStore {
    RecommendDeal getDeal(Context context, String key);

    List<ListItemEntity> getDeals(Context context);
}
