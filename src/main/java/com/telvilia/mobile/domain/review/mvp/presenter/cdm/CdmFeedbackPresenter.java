/*
 * Takes delivery feedback and a review product from an intent, stores both in the model and tells
 * the view how to enter. For each feedback entry that has detractor options for its delivery agent
 * type, it shows a feedback fragment. When no feedback entries exist, the screen finishes instead.
 * The presence of a review product decides the transition style and whether an education dialog
 * follows.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.cdm;

import android.content.Intent;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.mvp.model.cdm.CdmFeedbackModel;
import com.telvilia.mobile.domain.review.mvp.view.cdm.CdmFeedbackView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;

public class CdmFeedbackPresenter extends MvpBasePresenterModel<CdmFeedbackView, CdmFeedbackModel> {

    @Override
    protected CdmFeedbackModel createModel() {
        return new CdmFeedbackModel();
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        DeliveryFeedbackVO deliveryFeedbackVO =  intent.getParcelableExtra("feedbackInfo");
        ReviewProductVO reviewProductVO = (ReviewProductVO) intent.getSerializableExtra("reviewProduct");
        getModel().setDeliveryFeedback(deliveryFeedbackVO);
        getModel().setReviewProduct(reviewProductVO);

        // The enter transition depends only on whether a review product was passed. A missing
        // "reviewProduct" extra gives null.
        getView().applyEnterTransition(getModel().getReviewProduct() != null);
        if (deliveryFeedbackVO != null && CollectionUtil.isNotEmpty(deliveryFeedbackVO.getDeliveryFeedbackInfoList())) {
            // Walks the list from last to first, so fragments are shown in reverse list order. An
            // entry with no detractor list for its agent type shows nothing.
            for (int i = deliveryFeedbackVO.getDeliveryFeedbackInfoList().size() - 1; i >= 0; i--) {
                FeedbackInfoVO feedbackInfoVO = deliveryFeedbackVO.getDeliveryFeedbackInfoList().get(i);
                ArrayList<DetractorItemVO> detractorItemVOList = deliveryFeedbackVO.getDetractorItemMap(feedbackInfoVO.getDeliveryAgentType());
                if (detractorItemVOList != null) {
                    getView().showFeedbackFragment(feedbackInfoVO, detractorItemVOList, reviewProductVO);
                }
            }
            // The education dialog follows the fragments only when a review product exists.
            if (getModel().getReviewProduct() != null) {
                getView().showEducationDialog();
            }
        } else {
            getView().finishWithTransition(getModel().getReviewProduct() != null);
        }
    }
}
