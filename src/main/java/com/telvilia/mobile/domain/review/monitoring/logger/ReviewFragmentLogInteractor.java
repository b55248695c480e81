/*
 * Sends a single confirm-click event for the reviewer rank dialog. The event is tagged with the
 * current tracking referrer under currentView and passed to the inherited sendSchemaModel. No
 * arguments are needed because the event carries only the referrer.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerProfileRankDialogConfirmClick;

public class ReviewFragmentLogInteractor extends ReviewBaseLogInteractor {

    public ReviewFragmentLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logRankDialogConfirmClick() {
        final ReviewReviewerProfileRankDialogConfirmClick item = ReviewReviewerProfileRankDialogConfirmClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(item);
    }
}
