package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

/**
 * View contract for writing retail feedback. Implementations must accept a null product in
 * setProductSelected and showProductInfo, and null supplements in showFeedbackDetail. The
 * evaluation, comment template, feedback info, detractor list, title and description are declared
 * non-null; the images list carries no nullability annotation.
 */
public interface RetailFeedbackView extends MvpView {
    /**
     * product 선택 여부 설정
     */
    void setProductSelected(boolean add, @Nullable ReviewProductVO productVO);

    /**
     * 리뷰 작성 초기화
     *
     */
    void clearInput();

    /**
     * 상품 정보 표시
     *
     */
    void showProductInfo(@Nullable ReviewProductVO productVO);

    /**
     * 리뷰 평가 및 평가 템플릿 표시
     *
     */
    void showEvaluationTemplate(@NonNull ReviewEvaluationWriteVO evaluationVO, @NonNull ReviewCommentTemplateVO commentTemplatesVO);

    /**
     * 설정에 따른 피드백 그룹 표시
     *
     */
    void showFeedbackDetail(boolean addFeedback, @NonNull String title, @NonNull String description, @Nullable String supplements, List<ReviewImageVO> images);

    /**
     * 피드백 정보 및 디트랙터 항목 리스트 표시
     *
     */
    void showDetractorFeedback(@NonNull FeedbackInfoVO feedbackInfoVO, @NonNull List<DetractorItemVO> itemVOS);
}
