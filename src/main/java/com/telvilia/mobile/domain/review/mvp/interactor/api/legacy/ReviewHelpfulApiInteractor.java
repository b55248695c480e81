/*
 * Sends the recommend flag for a seller review through ReviewApiInteractor's shared steps, with
 * results reported under request type 15.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewHelpfulApiInteractor extends ReviewApiInteractor {

    public ReviewHelpfulApiInteractor(Context context) {
        super(context);
    }

    public void requestRecommend(String sellerReviewId, boolean recommend) {
        executeSteps(new ReviewNetworkRequests.RecommendReviewRequestSteps(sellerReviewId, recommend, this), 15);
    }
}
