/*
 * Declares the calls a presenter can make on the product review list screen, beyond those
 * inherited from ReviewListPageView. They cover header data such as count, sort, product info and
 * rating summary, plus list paging and refresh state. They also cover feedback through toasts,
 * dialogs and error messages, navigation to a review detail, and event logging. Only isListEmpty
 * and getReviewCount return screen state to the caller; every other method returns void.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.view.renew.ReviewListPageView;

import java.util.Collection;
import java.util.List;

public interface ProductReviewListPageView extends ReviewListPageView {
    void setReviewCount(int reviewCount);

    void setSortType(ReviewConstants.SortType sortType);

    void showProductInfo(@NonNull ReviewProductVO reviewProductVO, String tabType);

    void showRatingSummary(ReviewRatingSummaryTotalVO ratingSummaryTotalVO, List<Integer> imageReviewCountList, List<String> listCategoriesName);

    void setRefreshing(boolean refresh);

    void refreshList();

    void scrollListToTop();

    void showLoadingView();

    void finishLoading();

    /**
     * Takes the paging position, the loaded items as a raw Collection, and header wrappers; only
     * the first two are declared non-null.
     */
    void showReviewList(@NonNull PageInfo pageInfo, @NonNull Collection data, List<ReviewHeaderDataWrapper> headerDataWrapperList);

    void updateHelpful(ReviewHelpfulVO helpfulUpdateRequest);

    void showToast(String message);

    void showDialog(String message);

    void showMessage(String message);

    void showErrorMessage(String errorText, int errorCode);

    void showReviewSummary(ReviewSummaryVO reviewSummary);

    void hideProgress();

    void moveToReviewDetail(String reviewId, ReviewConstants.ReviewTarget target);

    boolean isListEmpty();

    void hideEmptyView();

    void showEmptyMessage(@NonNull String message);

    /**
     * Returns a count for the tab named by its displayed label, so callers select the tab by its
     * UI text.
     */
    int getReviewCount(String uiTabLabel);

    void showTitle(String productName);

    void hideFilterView();

    void setFloatingTabVisible(boolean visible);

    /**
     * Both arguments are declared non-null, and the screen key is an untyped Object.
     */
    void logEvent(@NonNull String eventName, @NonNull Object logScreenKey);
}
