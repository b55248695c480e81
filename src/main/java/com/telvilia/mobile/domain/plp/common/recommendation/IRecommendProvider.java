/*
 * Declares a source of recommended deals for a category: set and read the category, clear or
 * refresh its state, and load results either through an HTTP callback or by a page-size request.
 */
package com.telvilia.mobile.domain.plp.common.recommendation;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public interface IRecommendProvider {
    void setCategory(String categoryId, boolean isNewCategory);

    String getCategoryId();

    void clear();

    void refresh();

    boolean loadRecommendations(HttpResponseCallback<JsonDealList> callback);

    void requestRecommendations(int pageSize);
}
