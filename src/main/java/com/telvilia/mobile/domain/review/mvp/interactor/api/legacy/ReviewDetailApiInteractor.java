/*
 * Loads a single review by its seller review id through ReviewApiInteractor's shared steps, with
 * results reported under request type 14.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewDetailApiInteractor extends ReviewApiInteractor {

    public ReviewDetailApiInteractor(Context context) {
        super(context);
    }

    public void requestReview(String sellerReviewId) {
        executeSteps(new ReviewNetworkRequests.ReviewRequestSteps(sellerReviewId, this), 14);
    }
}
