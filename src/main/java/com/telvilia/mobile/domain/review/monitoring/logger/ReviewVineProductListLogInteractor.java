/*
 * Sends analytics events for a certified-reviewer product list through the inherited
 * sendSchemaModel. The two click events are keyed by product id and carry the referrer store's
 * current tracking referrer under "currentView". The page view first records the page's tracking
 * string, then sends a view event flagged "Y" or "N".
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewCertifiedReviewerFreeExperienceClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewCertifiedReviewerPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewCertifiedReviewerProductClick;

public class ReviewVineProductListLogInteractor extends ReviewBaseLogInteractor {

    public ReviewVineProductListLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logFreeExperienceClick(final String productId) {
        sendSchemaModel(ReviewCertifiedReviewerFreeExperienceClick.newBuilder().setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logProductClick(final String productId) {
        sendSchemaModel(ReviewCertifiedReviewerProductClick.newBuilder().setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * A null flag is sent as "Y", the same as true, so only Boolean.FALSE yields "N". The tracking
     * string is recorded before the view event is sent, and the view event carries no currentView
     * extra.
     */
    public void logPageView(final Boolean isVineTarget) {
        recordTrackingIfPresent(getString(R.string.certified_reviewer_page));
        if (isVineTarget != null) {
            sendSchemaModel(new ReviewCertifiedReviewerPageView.Builder().setIsVineTarget(isVineTarget ? "Y" : "N").build());
        } else {
            sendSchemaModel(new ReviewCertifiedReviewerPageView.Builder().setIsVineTarget("Y").build());
        }
    }
}
