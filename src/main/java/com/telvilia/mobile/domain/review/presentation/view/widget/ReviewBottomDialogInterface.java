/*
 * MVP view contract for the review bottom dialog: refresh its adapter, or dismiss and show a snack
 * bar with optional data and given margins.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.Nullable;

public interface ReviewBottomDialogInterface extends MvpView {
    void updateAdapter();

    void dismissAndShowSnackBar(@Nullable final FirstReviewNudgeEntity.SnackBarDataVO firstReviewDTO,
                                int verticalMargin, int horizontalMargin);
}
