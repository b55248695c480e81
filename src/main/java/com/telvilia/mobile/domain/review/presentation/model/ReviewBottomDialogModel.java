/*
 * Holds what a review bottom dialog needs: the nudge type, a raw item list and a snack bar data
 * object.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReviewBottomDialogModel {
    /**
     * Created once here and never reassigned, which is why getSnackBar can be marked non-null.
     */
    private FirstReviewNudgeEntity.SnackBarDataVO snackBar = new FirstReviewNudgeEntity.SnackBarDataVO(null, 0, null, null, null, null, 63, null);
    private ReviewConstants.ReviewNudgeType nudgeType;
    private List items;

    @NotNull
    public final FirstReviewNudgeEntity.SnackBarDataVO getSnackBar() {
        return snackBar;
    }

    public final ReviewConstants.ReviewNudgeType getNudgeType() {
        return nudgeType;
    }

    public final void setItems(List list) {
        items = list;
    }

    public final void setNudgeType(ReviewConstants.ReviewNudgeType reviewNudgeType) {
        nudgeType = reviewNudgeType;
    }
}
