/*
 * Mutable holder for what a review nudge bottom sheet shows: a title and message, the product, the
 * bottom-sheet data and a feedback submit response. Each field starts null and stays null until
 * its setter runs, so every getter may return null. Nothing ties the fields together or checks
 * them, so callers decide which ones must be filled before the sheet is used.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSubmitBottomSheetVO;
import com.telvilia.mobile.domain.review.dto.ProductFeedbackSubmitResponseVO;

import org.jetbrains.annotations.Nullable;

public final class NudgeReviewBottomSheetModel {
    private String message;
    private ReviewProductVO product;
    private ReviewSubmitBottomSheetVO bottomSheet;
    private ProductFeedbackSubmitResponseVO submitResponse;
    private String title;

    @Nullable
    public final ReviewSubmitBottomSheetVO getBottomSheet() {
        return bottomSheet;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final ProductFeedbackSubmitResponseVO getSubmitResponse() {
        return submitResponse;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final ReviewProductVO getProduct() {
        return product;
    }

    /**
     * Replaces any earlier value; passing null clears it, as the other setters do.
     */
    public final void setBottomSheet(@Nullable ReviewSubmitBottomSheetVO reviewSubmitBottomSheetVO) {
        bottomSheet = reviewSubmitBottomSheetVO;
    }

    public final void setMessage(@Nullable String str) {
        message = str;
    }

    public final void setSubmitResponse(@Nullable ProductFeedbackSubmitResponseVO productFeedbackSubmitResponseVO) {
        submitResponse = productFeedbackSubmitResponseVO;
    }

    public final void setTitle(@Nullable String str) {
        title = str;
    }

    public final void setProduct(@Nullable ReviewProductVO reviewProductVO) {
        product = reviewProductVO;
    }
}
