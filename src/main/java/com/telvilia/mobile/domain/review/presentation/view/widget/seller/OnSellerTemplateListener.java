/*
 * Callback contract from the seller template view to its host. It covers attachment buttons, input
 * form taps, answer selection and deselection, thumbs voting and comment field taps, all delivered
 * through one listener object.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode;
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment;

import org.jetbrains.annotations.NotNull;

public interface OnSellerTemplateListener {
    void onSellerAttachButtonClick(@NotNull AttachmentSelectMode mode);
    void onSellerInputFormClick(@NotNull String id);
    void onSellerAttachedImageClick(@NotNull ReviewVO review);
    void onAnswerSelected(@NotNull SelectedAnswerVO vo, boolean isMulti);
    void onAnswerDeselected(@NotNull SelectedAnswerVO vo);
    void onThumbsClick(boolean isThumbsUp, boolean isUpdate);
    /**
     * All four arguments are non-null, and the three ids are plain strings.
     */
    void onReviewEditTextClick(@NotNull ClickReviewWriteAddComment.ReviewType type, @NotNull String productId, @NotNull String vendorItemId, @NotNull String sellerProductId);
}
