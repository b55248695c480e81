/*
 * Declares the delivery-feedback contract: one submit call, plus the callbacks that report a
 * submit and a load outcome.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.cdm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;

import java.util.List;

import org.json.JSONArray;

public interface DeliveryFeedbackInteractor {

    /**
     * Reports success only; a failed submit has no method on this interface to arrive through.
     */
    interface SaveCallback {

        void onSaved();
    }

    /**
     * Delivers either the loaded feedback or a bare failure signal that carries no error detail.
     */
    interface LoadCallback {

        void onFeedbackLoaded(DeliveryFeedbackVO feedbackVO);

        void onLoadFailed();
    }

    /**
     * 배송 평점 서버에 전달할 때 호출
     */
    void submitFeedback(@NonNull FeedbackInfoVO feedbackInfoVO,
                        boolean isPositive,
                        List<DetractorItemVO> detractorItemList,
                        String reason,
                        @Nullable String verifyToken,
                        @Nullable JSONArray attachments,
                        @NonNull SaveCallback callback);

}
