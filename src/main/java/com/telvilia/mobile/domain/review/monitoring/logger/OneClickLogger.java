/*
 * Declares four one-click review events: a write-review tap and a star-rating tap, each tagged
 * with its own schema's page name, a removal tagged with a remove type, and an undo of that
 * removal. The product value object may be null in every call, while the page name and the remove
 * type are required.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingWriteReviewClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneClickLogger {
    void logReviewWriteOneClick(@Nullable final ReviewProductVO productVO, @NotNull final ReviewWriteOneClickRatingWriteReviewClick.PageName pageName, @Nullable final String rating);

    void logReviewWriteOneClickStarRating(@Nullable final ReviewProductVO productVO, @NotNull final ReviewWriteRenewalProductReviewRatingClick.PageName pageName, @Nullable final String rating, @Nullable final String starPosition);

    void logReviewRemoveOneClick(@Nullable final ReviewProductVO productVO, @NotNull final ReviewConstants.ReviewRemoveType removeType);

    void logReviewRemoveUndoOneClick(@Nullable final ReviewProductVO productVO);
}
