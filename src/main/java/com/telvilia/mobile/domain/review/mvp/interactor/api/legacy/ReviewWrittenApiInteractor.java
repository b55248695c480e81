/*
 * Loads one page of a member's written reviews by passing ReviewerReviewListRequestSteps, built
 * from the member id, page and inherited interceptors, to executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewWrittenApiInteractor extends ReviewApiInteractor {

    public ReviewWrittenApiInteractor(final Context activity) {
        super(activity);
    }


    public void loadWrittenReviews(final String memberId, final int page) {
        executeSteps(new ReviewNetworkRequests.ReviewerReviewListRequestSteps(this, memberId, page, interceptors), 26);
    }
}
