/*
 * Loads paged reviewer rankings, adventurer products and adventurer reviews. Each method builds a
 * request-steps object from this interactor and the page number and passes it to the inherited
 * executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewVineApiInteractor extends ReviewApiInteractor {
    public ReviewVineApiInteractor(Context activity) {
        super(activity);
    }

    public void loadReviewerRank(int page) {
        executeSteps(new ReviewNetworkRequests.ReviewerRankRequestSteps(this, page, interceptors), 37);
    }

    public void loadAdventurerProducts(final int page) {
        executeSteps(new ReviewNetworkRequests.AdventurerProductListRequestSteps(this, page, interceptors), 27);
    }

    public void loadAdventurerReviews(final int page) {
        // Unlike the two loads above, these steps get no interceptors.
        executeSteps(new ReviewNetworkRequests.ReviewAdventurerRequestSteps(this, page), 38);
    }
}
