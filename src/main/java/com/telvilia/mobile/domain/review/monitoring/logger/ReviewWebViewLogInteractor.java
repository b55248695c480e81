/*
 * Sends one analytics event through the inherited sendSchemaModel: a product check-out click whose
 * only payload is the referrer store's current tracking referrer under "currentView".
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewCertifiedReviewerProductCheckOutClick;

public class ReviewWebViewLogInteractor extends ReviewBaseLogInteractor {

    public ReviewWebViewLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logCheckOutClick() {
        sendSchemaModel(ReviewCertifiedReviewerProductCheckOutClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }
}
