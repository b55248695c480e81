/*
 * Logs a click on a video in the review image gallery, always tagging the media type as VIDEO and
 * attaching the current tracking referrer.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewImageGalleryItemClick;

public class ReviewVideoGalleryLogInteractor extends ReviewBaseLogInteractor {

    public ReviewVideoGalleryLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * str is the product id and must be a decimal long; str2 is the review id and str3 the
     * attachment id.
     */
    public void logGalleryItemClick(String str, String str2, String str3, String str4, Boolean bool) {
        sendSchemaModel(ReviewImageGalleryItemClick.newBuilder().setReviewId(str2).setAttachmentId(str3).setProductId(Long.parseLong(str)).setMediaType(MediaType.VIDEO.name()).setSourceType(str4).setMuted(bool).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }
}
