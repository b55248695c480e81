/*
 * Sends analytics events for one review page: a page view that first records a tracking entry from
 * a string resource, and a product click that carries the current tracking referrer under the
 * currentView extra. Both events are built with schema builders and handed to the inherited
 * sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewCoupangAdventurePageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewCoupangAdventureProductClick;

public class ReviewCoupangVineLogInteractor extends ReviewBaseLogInteractor {

    public ReviewCoupangVineLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * The value passed as group becomes the product id of the click event; no other id is
     * attached.
     */
    public void logProductClick(String group) {
        final ReviewReviewCoupangAdventureProductClick item = ReviewReviewCoupangAdventureProductClick.newBuilder()
                .setProductId(group)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    public void logPageView() {
        recordTrackingIfPresent(getString(R.string.review_coupang_adventure_page));
        final ReviewReviewCoupangAdventurePageView item = ReviewReviewCoupangAdventurePageView.newBuilder().build();
        sendSchemaModel(item);
    }

}
