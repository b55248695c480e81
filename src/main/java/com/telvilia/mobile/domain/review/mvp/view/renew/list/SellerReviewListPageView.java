/*
 * Declares the calls a seller review presenter makes on its page: showing empty, loading, failure
 * and error states, applying a page of reviews with optional headers, resetting paging and finding
 * a header's position.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.view.renew.ReviewListPageView;

import java.util.Collection;
import java.util.List;

public interface SellerReviewListPageView extends ReviewListPageView {
    void showEmptyMessage(String emptyMessage);

    void showRequestError(String errorMessage, int errorCode);

    void updatePage(@NonNull PageInfo pageInfo, @NonNull Collection items, List<ReviewHeaderDataWrapper> headerDataList);

    void resetReviewList();

    int findHeaderPosition(String headerId);

    void showLoadFailed();

    void showLoading();
}
