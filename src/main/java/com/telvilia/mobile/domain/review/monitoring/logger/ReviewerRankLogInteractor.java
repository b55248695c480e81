/*
 * Sends analytics events for the reviewer ranking page through the inherited sendSchemaModel. The
 * next-page and reviewer clicks are tagged with the current tracking referrer under "currentView",
 * and a separate page view is also sent.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerRankNextPageClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerRankPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerRankReviewerClick;

public class ReviewerRankLogInteractor extends ReviewBaseLogInteractor {

    public ReviewerRankLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logNextPageClick() {
        sendSchemaModel(ReviewReviewerRankNextPageClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logReviewerClick() {
        sendSchemaModel(ReviewReviewerRankReviewerClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Records the tracking string from R.string.review_reviewer_rank_page first, then sends a view
     * event without a referrer extra.
     */
    public void logPageView() {
        recordTrackingIfPresent(getString(R.string.review_reviewer_rank_page));
        sendSchemaModel(ReviewReviewerRankPageView.newBuilder().build());
    }
}
