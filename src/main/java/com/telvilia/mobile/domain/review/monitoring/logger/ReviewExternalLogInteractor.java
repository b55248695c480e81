/*
 * Sends one event, the review widget content click with product id, review id and the current
 * tracking referrer, through the inherited sendSchemaModel. It builds the same event as
 * logWidgetContentClick in ReviewDetailLogInteractor.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewSdpBtfReviewWidgetContentClick;

public class ReviewExternalLogInteractor extends ReviewBaseLogInteractor {


    public ReviewExternalLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logWidgetContentClick(String productId, String reviewId) {
        final ReviewSdpBtfReviewWidgetContentClick item = ReviewSdpBtfReviewWidgetContentClick.newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }
}
