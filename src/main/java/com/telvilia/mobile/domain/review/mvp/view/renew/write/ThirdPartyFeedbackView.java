/*
 * Declares the callbacks a presenter uses to drive a feedback-writing screen. These cover a
 * progress indicator, messages, and sections for product state, a comment template, review images
 * and feedback details, all built from the review model objects. The interface fixes only the
 * method shapes, and its nullability annotations mark which arguments implementers must accept as
 * null.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackDetractorItem;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface ThirdPartyFeedbackView extends MvpView {

    void showMessage(String message);

    void showProgress();

    void hideLoading();

    /**
     * The product object may be null here and in showProductInfo, so implementers need a branch
     * for a missing product.
     */
    void showProductStatus(final boolean activeFromBackButton, @Nullable final ReviewProductVO reviewProductVO);

    void showProductInfo(@Nullable final ReviewProductVO reviewProductVO);

    void showCommentTemplate(@NonNull final ReviewEvaluationWriteVO reviewEvaluationWriteVO,
                             @NonNull final ReviewCommentTemplateVO commentTemplateVO);

    void showReviewImages(final boolean enableRequirePhoto,
                          @NonNull final String title,
                          @NonNull final String description,
                          final @Nullable String addImageButtonName,
                          final List<ReviewImageVO> reviewImageVOList);

    void showFeedbackInfo(@NonNull final ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfoVO,
                          @NonNull final String feedbackGuideDesc,
                          @NonNull final List<FeedbackDetractorItem> detractorVOS);
}
