/*
 * Sends analytics events for review video uploads: taps on the failure or success notification,
 * and the end of compression with its duration. Each event carries the current tracking referrer
 * as "currentView".
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoUploadCompressFinishImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoUploadFailNotificationClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoUploadSuccessNotificationClick;

public class ReviewVideoUploadLogInteractor extends ReviewBaseLogInteractor {

    public ReviewVideoUploadLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logUploadFailNotificationClick() {
        sendSchemaModel(ReviewVideoUploadFailNotificationClick.builder().putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logUploadSuccessNotificationClick() {
        sendSchemaModel(ReviewVideoUploadSuccessNotificationClick.builder().putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * The duration arrives as a string and must parse as a long; otherwise NumberFormatException
     * is thrown and nothing is sent.
     */
    public void logCompressFinishImpression(String str, String str2) {
        sendSchemaModel(ReviewVideoUploadCompressFinishImpression.builder().setVideoId(str).setDuration(Long.parseLong(str2)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }
}
