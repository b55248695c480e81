/*
 * Loads one page of best reviews by passing a BestReviewRequestSteps, built from this interactor,
 * the page and the inherited interceptors, to the inherited executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewLoungeApiInteractor extends ReviewApiInteractor {
    public ReviewLoungeApiInteractor(Context activity) {
        super(activity);
    }


    public void loadBestReviews(int page) {
        executeSteps(new ReviewNetworkRequests.BestReviewRequestSteps(this, page, interceptors), 36);
    }
}
