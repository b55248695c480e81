/*
 * Commands the feedback presenter sends to its host: entry and exit animations chosen by whether
 * the screen was reached by swipe, an education dialog, and showing the feedback form with its
 * info, detractor list and an optional product.
 */
package com.telvilia.mobile.domain.review.mvp.view.cdm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.ArrayList;

public interface CdmFeedbackView extends MvpView {
    void applyEnterTransition(boolean isSwipeBack);

    void finishWithTransition(boolean isSwipeBack);

    void showEducationDialog();

    void showFeedbackFragment(@NonNull final FeedbackInfoVO feedbackInfo, @NonNull final ArrayList<DetractorItemVO> detractors, @Nullable final ReviewProductVO product);
}
