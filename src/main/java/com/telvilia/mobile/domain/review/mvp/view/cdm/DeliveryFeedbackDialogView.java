/*
 * Display operations a presenter drives for a delivery-feedback dialog: closing, rendering the
 * feedback info with an optional product, the product alone, the detractor list, a completion
 * state flagged by success with an optional product, and a nullable message.
 */
package com.telvilia.mobile.domain.review.mvp.view.cdm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface DeliveryFeedbackDialogView extends MvpView {

    void finish();

    void showFeedbackInfo(@NonNull FeedbackInfoVO feedbackInfo, @Nullable ReviewProductVO product);

    void showProduct(@Nullable ReviewProductVO product);

    void showDetractors(@NonNull List<DetractorItemVO> detractors);

    void showCompletion(boolean isSuccess, @Nullable ReviewProductVO product);

    void showMessage(@Nullable String message);
}
