/*
 * Looks up the recommended deal for one item ID, handing an Android context to the lookup.
 */
package com.telvilia.mobile.domain.plp.common.recommendation;

import android.content.Context;

import com.telvilia.mobile.domain.plp.common.recommendation.dto.RecommendDeal;

public interface IDealStore {

    RecommendDeal findByCoupangSrl(Context context, String itemId);
}
