/*
 * View contract for a paged list of products awaiting reviews: it appends items and whole pages,
 * removes items by position, updates an item's status by id, sets a pending count, and shows
 * loading, empty and error states.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface WritableReviewListView extends MvpView {
    void appendItems(@NonNull List items);

    View getHeaderView();

    void hideLoading();

    void removeItem(int position);

    void setPendingCount(int count);

    void showEmptyState();

    void showErrorMessage(String message);

    void showPage(@NonNull PageInfo pageInfo, List<ReviewProductVO> products);

    void updateItemStatus(String id, int status);
}
