/*
 * Gathers the data for writing reviews: a post-submit action, a popup flag with its info and
 * image, block and single-product flags, the writable products, button visibility and texts for
 * writing and modifying, a dynamic-button switch, a message-box nudge, a submit bottom sheet and
 * button logging. Values are read through getters, and reviewSubmitBottomSheet is the only field
 * with a setter.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSubmitBottomSheetVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewWritableVO implements VO {
    @Nullable
    private ReviewCompletePostActionVO reviewCompletePostAction;
    private boolean showReviewWritePopup;
    @Nullable
    private ReviewWritePopupInfoVO reviewWritePopupInfo;
    private String writablePopupImage;
    private boolean isBlocked;
    private boolean isSingleWritableProduct;

    /**
     * Read through getReviewWriteProductVO, whose name differs from this field's.
     */
    private List<ReviewWriteProductVO> writableProductsByDeliveryDate;

    private boolean showReviewWriteButton;
    @Nullable
    private List<TextAttributeVO> writeReviewButton;
    @Nullable
    private List<TextAttributeVO> modifyReviewButton;
    /**
     * Stored apart from showReviewWriteButton and the two button text lists; this class does not
     * combine them, so callers decide how the flag and texts relate.
     */
    private boolean useDynamicReviewWriteButton;
    @Nullable
    private MessageBoxNudgeVO messageBoxNudge;
    @Nullable
    private ReviewSubmitBottomSheetVO reviewSubmitBottomSheet;
    @Nullable
    private LoggingVO writeReviewButtonLogging;

    @Nullable
    public ReviewCompletePostActionVO getReviewCompletePostAction() {
        return reviewCompletePostAction;
    }

    public boolean getShowReviewWritePopup() {
        return showReviewWritePopup;
    }

    @Nullable
    public ReviewWritePopupInfoVO getReviewWritePopupInfo() {
        return reviewWritePopupInfo;
    }

    public String getWritablePopupImage() {
        return this.writablePopupImage;
    }

    public boolean getBlocked() {
        return this.isBlocked;
    }

    public boolean getSingleWritableProduct() {
        return isSingleWritableProduct;
    }

    public List<ReviewWriteProductVO> getReviewWriteProductVO() {
        return writableProductsByDeliveryDate;
    }

    public boolean getShowReviewWriteButton() {
        return showReviewWriteButton;
    }

    @Nullable
    public List<TextAttributeVO> getWriteReviewButton() {
        return writeReviewButton;
    }

    @Nullable
    public List<TextAttributeVO> getModifyReviewButton() {
        return modifyReviewButton;
    }

    public boolean getUseDynamicReviewWriteButton() {
        return useDynamicReviewWriteButton;
    }

    @Nullable
    public MessageBoxNudgeVO getMessageBoxNudge() {
        return messageBoxNudge;
    }

    @Nullable
    public ReviewSubmitBottomSheetVO getReviewSubmitBottomSheet() {
        return reviewSubmitBottomSheet;
    }

    @Nullable
    public LoggingVO getWriteReviewButtonLogging() {
        return writeReviewButtonLogging;
    }

    /**
     * Lets callers replace or clear the bottom sheet after the object is built; null is accepted.
     */
    public void setReviewSubmitBottomSheet(@Nullable ReviewSubmitBottomSheetVO reviewSubmitBottomSheet) {
        this.reviewSubmitBottomSheet = reviewSubmitBottomSheet;
    }

}
