/*
 * Serves the review editor with two requests over ReviewApiInteractor's shared steps: loading the
 * write template for a mode, product and review, and updating video status.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.network.ReviewUpdateVideoStatusRequest;

public class ReviewEditorApiInteractor extends ReviewApiInteractor {

    public ReviewEditorApiInteractor(Context context) {
        super(context);
    }

    public void requestWriteTemplate(ReviewConstants.ReviewWriteMode writeMode, String productId, String sellerReviewId) {
        executeSteps(new ReviewNetworkRequests.WriteTemplateRequestSteps(writeMode, productId, sellerReviewId, this), 30);
    }

    /**
     * Both requests share this instance's single request slot, so one started while the other has
     * not completed is not sent.
     */
    public void updateVideoStatus(String sellerReviewId, String token, String videoIdList) {
        executeSteps(new ReviewUpdateVideoStatusRequest(this, sellerReviewId, token, videoIdList), 52);
    }
}
