/*
 * Lists what a product review list screen must do for its presenter, beyond the common list view.
 * The calls cover list state (refreshing, loading more, progress, empty view, scrolling to top),
 * header content (title, counts, summaries, rating, attributes, seller and product info), sorting
 * and filters, and user feedback (messages, snack bars, the image dialog, the helpful result).
 * Only isFilterApplied and indexOfOption return values; every other method is a void command.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

import java.util.List;

public interface ProductReviewListView extends ReviewListMvpView {

    void setRefreshing(boolean refreshing);

    void showHelpfulResult(boolean isHelpfulSet, String helpfulCount);

    void showImageDialog(@NonNull ReviewImageDialogVO imageDialogInfo);

    /**
     * The flag tells the view whether to show the product button along with the message, which may
     * be null.
     */
    void showMessage(boolean isProductButtonShown, @Nullable String message);

    void onImageClicked(Object item);

    void onReviewClicked(Object item);

    boolean isFilterApplied();

    void setSortType(ReviewConstants.SortType sortType);

    void resetFilters();

    void updateSortOptions(List reviewSortItem, List<String> reviewSortBy);

    void setLoadingMore(boolean refreshing);

    void hideProgress();

    void showSnackBar(@Nullable String message, @Nullable ReviewSnackBarIconType reviewSnackbarIconType);

    void showEmptyMessage(@Nullable String message);

    void setPhotoReviewEnabled(boolean enabled);

    void showRatingSummary(ReviewRatingSummaryTotalVO totalVO, List<Integer> ratingValues, List<String> ratingList);

    void showAttributes(@NonNull List<TextAttributeVO> attributeList);

    void showTitle(String headerTitle);

    void showLoading();

    void showReviewCount(int reviewCount);

    void showExtraFilter(@Nullable ReviewExtraFilterVO extraFilter);

    void showSearchKeyword(String headerSubTitleInfo);

    void showBannerMessage(String headerMessageText);

    void showEmptyView();

    void showSummary(ReviewSummaryVO summary);

    void updateExtraFilter(@Nullable ReviewExtraFilterVO extraFilter);

    int indexOfOption(String option);

    /**
     * The image URL may be null, and showButtons decides whether the product buttons appear.
     */
    void showProductInfo(@NonNull ReviewProductVO review, @Nullable String productImageUrl, boolean showButtons);

    void navigateToReviewTarget(String url, ReviewConstants.ReviewTarget target);

    void scrollToTop();

    void showProductAttributes(@Nullable List<TextAttributeVO> attributeList);

    void hideEmptyView();

    void showSellerName(@NonNull String sellerName);

    void dismissDialog();
}
