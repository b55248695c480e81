/*
 * Contract a review list presenter uses to drive its screen: paging results, load-more button
 * state, scrolling, and lookup and updates of items by key.
 */
package com.telvilia.mobile.domain.review.mvp.view.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;

import java.util.Collection;
import java.util.List;

public interface ReviewListMvpView extends ReviewMvpView {
    int getLastVisiblePosition();

    boolean isEmpty();

    /**
     * Restarts paging from a fresh PageInfo and re-wires the list.
     */
    void resetList();

    void onSearchEmpty(@Nullable String keyword);

    int getReviewCount();

    /**
     * Page 0 with a non-null list replaces the current contents; other pages are appended after
     * the existing rows.
     */
    void onPageLoaded(int page, @Nullable Collection dataList, @Nullable List<ReviewHeaderDataWrapper> headerDataList);

    void showLoadMore();

    void scrollToTop();

    int getPositionOfKey(@Nullable String key);

    int getListItemCount();

    void setupRecyclerView();

    void onHelpfulChanged(@NonNull ReviewHelpfulVO vo);

    int getFirstVisiblePosition();

    void hideLoadMore();

    void setPageInfo(@Nullable PageInfo pageInfo);

    void scrollToPosition(int position);

    /**
     * The key identifies the existing row whose data is replaced.
     */
    void updateItem(@NonNull String key, @NonNull Object data);

    void notifyDataChanged();
}
