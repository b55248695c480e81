/*
 * Implements DeliveryFeedbackManager by forwarding each call to the DeliveryFeedbackHandler
 * singleton: show requests saved feedback, hide suspends the handler, and refresh clears pending
 * work.
 */
package com.telvilia.mobile.domain.review;

import com.telvilia.mobile.domain.review.common.module.DeliveryFeedbackManager;
import com.telvilia.mobile.domain.review.widget.cdm.DeliveryFeedbackHandler;

public class DeliveryFeedbackManagerImpl implements DeliveryFeedbackManager {

    @Override
    public void showFeedback() {
        DeliveryFeedbackHandler.getInstance().requestSavedFeedback();
    }

    @Override
    public void hideFeedback() {
        DeliveryFeedbackHandler.getInstance().suspend();
    }

    @Override
    public void refreshFeedback() {
        DeliveryFeedbackHandler.getInstance().clearPending();
    }
}
