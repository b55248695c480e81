/*
 * Loads rating and survey summaries from caller-supplied URLs. Each method wraps its URL and this
 * interactor in a request-steps object and runs it through the inherited executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewSummaryApiInteractor extends ReviewApiInteractor {

    public ReviewSummaryApiInteractor(final Context activity) {
        super(activity);
    }

    public void loadRatingSummary(final String rateUrl) {
        executeSteps(new ReviewNetworkRequests.RatingTotalSummaryRequestSteps(rateUrl, this), 16);
    }

    public void loadSurveySummary(final String satisfactionUrl) {
        executeSteps(new ReviewNetworkRequests.SurveyTotalSummaryRequestSteps(satisfactionUrl, this), 17);
    }
}
