/*
 * Declares a deal source that takes a position and an area-code filter. It requests a JsonDealList
 * through a callback with a boolean result, and can be reset, refreshed and asked for its request
 * key.
 */
package com.telvilia.mobile.domain.recommendation.common.module;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public interface IRecommendProvider {
    void setPosition(int position);

    void applyFilter(String areaCode, boolean userInitialized);

    boolean requestDeals(HttpResponseCallback<JsonDealList> listener);

    void reset();

    void refresh();

    String getRequestKey();
}
