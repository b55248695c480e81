/*
 * Builds one click event for each dialog choice, play or Wi-Fi, and tags it with the current
 * tracking referrer under the currentView extra. It passes the event to the inherited
 * sendSchemaModel. The two methods share no state and can be called in any order.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDialogUsagePlayClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewDialogUsageWifiClick;

public class ReviewDataUsageDialogLogInteractor extends ReviewBaseLogInteractor {

    public ReviewDataUsageDialogLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logPlayClick() {
        final ReviewDialogUsagePlayClick item = ReviewDialogUsagePlayClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }

    public void logWifiClick() {
        final ReviewDialogUsageWifiClick item = ReviewDialogUsageWifiClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }
}
