/*
 * Callback contract for a full review template covering both product and seller sections: rating,
 * survey answers, the thumbs choice, and for each section the text input, the attach button and
 * taps on attached media. Compared with the product-only listener, it adds answer selection and
 * deselection, the thumbs callback and the seller callbacks.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode;
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment;

import org.jetbrains.annotations.NotNull;

public interface OnTemplateListener {
    void onRatingBarClick(int rating, boolean isTouched);

    void onProductSurveyChanged(long questionId, @NotNull String answer);

    void onProductSurveyInfo(@NotNull SelectedAnswerVO selectedAnswer);

    void onAnswerSelected(@NotNull SelectedAnswerVO selectedAnswer, boolean isChange);

    void onAnswerDeselected(@NotNull SelectedAnswerVO selectedAnswer);

    /**
     * Both thumbs states arrive together in one call rather than as a single choice.
     */
    void onThumbsClick(boolean thumbsUpRd, boolean thumbsDownRd);

    void onProductCaptionClick();

    void onReviewEditTextClick(@NotNull ClickReviewWriteAddComment.ReviewType reviewType,
                               @NotNull String orderId, @NotNull String vendorId, @NotNull String vendorItemId);

    void onProductInputFormClick(@NotNull String updatedText);

    void onProductAttachButtonClick(@NotNull AttachmentSelectMode mode);

    void onProductAttachedMediaClick(@NotNull ReviewVO review);

    /**
     * Seller-side counterparts of the product input, attach and media callbacks, with the same
     * argument types.
     */
    void onSellerInputFormClick(@NotNull String updatedText);

    void onSellerAttachButtonClick(@NotNull AttachmentSelectMode mode);

    void onSellerAttachedMediaClick(@NotNull ReviewVO review);
}
