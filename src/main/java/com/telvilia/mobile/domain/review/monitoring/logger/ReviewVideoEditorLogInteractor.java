/*
 * Logs the cancel and save buttons of the review-writing video editor. Each sends a field-free
 * schema event that carries only the current tracking referrer as "currentView".
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewVideoEditorCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewVideoEditorSaveClick;

public class ReviewVideoEditorLogInteractor extends ReviewBaseLogInteractor {

    public ReviewVideoEditorLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logCancelClick() {
        sendSchemaModel(ReviewWriteReviewVideoEditorCancelClick.newBuilder().putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logSaveClick() {
        sendSchemaModel(ReviewWriteReviewVideoEditorSaveClick.newBuilder().putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }
}
