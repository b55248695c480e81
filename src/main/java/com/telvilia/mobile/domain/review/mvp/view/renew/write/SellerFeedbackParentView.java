/*
 * Callbacks that SellerFeedbackParentPresenter makes on its host screen. The presenter picks one
 * of the two feedback variants, either seller with detractor items or third party, and can also
 * close the screen, show an education dialog or show a short message.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.ArrayList;

public interface SellerFeedbackParentView extends MvpView {
    void close();

    void showEducationDialog();

    /**
     * The product may be null for seller feedback, but the third-party variant below requires it.
     */
    void showSellerFeedback(@NonNull FeedbackInfoVO feedbackInfo, @NonNull ArrayList<DetractorItemVO> detractorItems, @Nullable ReviewProductVO product);

    void showThirdPartyFeedback(@NonNull ThirdPartyFeedbackInfoVO feedbackInfo, @NonNull ReviewProductVO product);

    void showToast(String message);
}
