/*
 * Contract between a feedback fragment and its host: the host passes back presses in and receives
 * back and finish requests through the listener.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

public interface SellerFeedbackMaker {
    void handleBackPress();

    void setListener(SellerFeedbackListener listener);

    public static interface SellerFeedbackListener {
        void onBackRequested();

        void onFinished();
    }
}
