/*
 * Reads retail, third-party and product extras from the intent and decides which feedback screens
 * to show. Third-party feedback takes precedence; if there is none, each delivery feedback entry
 * that has a detractor list is shown, walking from the last entry to the first. With neither, an
 * error is shown and the screen finishes. showFeedbackViews runs only after one of the first two
 * branches.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.write;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.domain.review.mvp.model.renew.write.SellerFeedbackParentModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.write.SellerFeedbackParentView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;

public class SellerFeedbackParentPresenter extends MvpBasePresenterModel<SellerFeedbackParentView, SellerFeedbackParentModel> {
    @NonNull
    private final ResourceWrapper resourceWrapper;

    public SellerFeedbackParentPresenter(@NonNull ResourceWrapper resourceWrapper) {
        this.resourceWrapper = resourceWrapper;
    }

    @Override
    protected SellerFeedbackParentModel createModel() {
        return new SellerFeedbackParentModel();
    }

    public void loadFeedbackFromIntent(final Intent intent) {
        // A null intent returns before any model or view call.
        if (intent == null) {
            return;
        }
        DeliveryFeedbackVO deliveryFeedback = intent.getParcelableExtra("retailFeedbackInfo");
        model().setDeliveryFeedback(deliveryFeedback);
        model().setThirdPartyFeedback((ThirdPartyFeedbackInfoVO) intent.getParcelableExtra("thirdPartyFeedbackInfo"));
        model().setProduct((ReviewProductVO) intent.getSerializableExtra("reviewProduct"));
        // Third-party feedback wins even when delivery feedback is present as well.
        if (model().getThirdPartyFeedback() != null) {
            view().showThirdPartyFeedback(model().getThirdPartyFeedback(), model().getProduct());
        } else if (deliveryFeedback != null && CollectionUtil.isNotEmpty(deliveryFeedback.getDeliveryFeedbackInfoList())) {
            // Entries are walked from last to first; with 3 entries the indices are 2, 1, 0.
            for (int index = deliveryFeedback.getDeliveryFeedbackInfoList().size() - 1; index >= 0; index--) {
                final FeedbackInfoVO feedbackInfo = deliveryFeedback.getDeliveryFeedbackInfoList().get(index);
                final ArrayList<DetractorItemVO> detractorList = deliveryFeedback.getDetractorItemMap(feedbackInfo.getDeliveryAgentType());
                // Entries whose agent type has no detractor list are skipped; if every entry is
                // skipped, nothing is shown but showFeedbackViews still runs.
                if (detractorList != null) {
                    view().showRetailFeedback(feedbackInfo, detractorList, model().getProduct());
                }
            }
        } else {
            view().showErrorMessage(resourceWrapper.getString(R.string.msg_data_fail));
            // The screen finishes, and the return skips showFeedbackViews.
            view().finish();
            return;
        }
        view().showFeedbackViews();
    }
}
