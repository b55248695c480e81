/*
 * Defines the calls the list presenter makes on its screen: loading, failure, empty and list
 * states, item updates and removals by review key, toast messages, and the count report to the
 * host.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.model.dto.WrittenReviewVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface WrittenReviewListView extends MvpView {

    void showLoading();
    void showLoadFailed();
    void reset();
    void showEmptyMessage(String message);
    /**
     * Items are matched by review key, and the fragment's adapter replaces the matching item.
     */
    void updateItem(@NonNull String reviewKey, @NonNull Object item);
    void showMessage(String message, int type);
    void removeReview(String reviewKey);
    View getClickedView();
    void showReviewList(@NonNull PageInfo pageInfo, List<WrittenReviewVO> items);
    void notifyListEmpty(int totalElements);
}
