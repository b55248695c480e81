/*
 * Lists what the reviewable-product presenter can ask of its view: list and header updates, snack
 * bars, dialogs, navigation to writing or schemes, and lookups of shown products.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.WritableReviewDividerType;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

import java.util.Collection;
import java.util.List;

public interface ReviewableProductListView extends ReviewListMvpView {

    /**
     * The implementation only updates a decoration count; no spinner is shown.
     */
    void showNetworkProgress();
    void enableAdapterSelection();
    void showSnackBarMessage(@Nullable SnackBarMessageVO snackBarMessageVO);
    void setReviewContent(ReviewContentVO reviewContentVO);
    /**
     * current 0 with a non-empty collection restarts the list; any other page is appended.
     */
    void showReviewItems(final int current, final Collection items);
    void showDeleteMessage(@NonNull ReviewProductVO reviewProductVO);
    /**
     * Implementations ignore the headers when the list is empty or already starts with a header.
     */
    void showHeaderData(List<ReviewHeaderDataWrapper> wrappers);
    void openReviewWrite(@NonNull ReviewProductVO reviewProductVO);
    void showHideProductDialog(ReviewProductVO vo);
    void showFeedbackSubmitResult(@Nullable CustomerFeedbackSubmitResponseVO response);
    void notifyMyCoupangReview();
    void showWritableReviews(@NonNull List items);
    /**
     * Null is treated like the legacy divider.
     */
    void setDividerType(@Nullable WritableReviewDividerType type);
    void handleScheme(@NonNull String scheme);
    void setDescriptionText(@NonNull List<TextAttributeVO> contentText);
    /**
     * Returns the shown product with that key, or null if none is found.
     */
    ReviewProductVO findProductById(final String reviewProductId);
}
