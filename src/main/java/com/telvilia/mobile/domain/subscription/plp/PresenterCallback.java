/*
 * Callbacks a list presenter uses to drive its view: page results with a start offset and a
 * has-more flag, loading and empty states, totals, view mode and model status, plus a read of the
 * current category.
 */
package com.telvilia.mobile.domain.subscription.plp;

import com.telvilia.mobile.common.dto.category.CategoryVO;

import java.util.List;

public interface PresenterCallback {

    void showProducts(int start, boolean hasMore, List<String> resultProducts);

    void hideLoading();

    void showEmptyView();

    void setTotalCount(int totalCount);

    CategoryVO getCategory();

    void onModelStatusChanged(SubscriptionMvpConstants.ModelLoadStatus modelLoadStatus);

    void setViewMode(int viewType);

}
