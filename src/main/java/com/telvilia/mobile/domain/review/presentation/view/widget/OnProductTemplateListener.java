/*
 * Callback contract for a product review template: rating taps, survey answers, caption and
 * text-box taps, the attach button and taps on an attached image. It holds no state; implementers
 * receive each user action as it happens.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode;
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment;

import org.jetbrains.annotations.NotNull;

public interface OnProductTemplateListener {
    void onRatingBarClick(int rating, boolean isTouched);

    void onProductSurveyChanged(long questionId, @NotNull String answer);

    void onProductSurveyInput(@NotNull SelectedAnswerVO selectedAnswer);

    void onProductCaptionClick();

    /**
     * Passes the review type together with the order, vendor and vendor item ids, all declared
     * non-null.
     */
    void onReviewEditTextClick(@NotNull ClickReviewWriteAddComment.ReviewType reviewType,
                               @NotNull String orderId, @NotNull String vendorId, @NotNull String vendorItemId);

    void onProductInputFormClick(@NotNull String updatedText);

    /**
     * The mode tells the implementer which kind of attachment selection was requested.
     */
    void onProductAttachButtonClick(@NotNull AttachmentSelectMode mode);

    void onProductAttachedImageClick(@NotNull ReviewVO review);
}
