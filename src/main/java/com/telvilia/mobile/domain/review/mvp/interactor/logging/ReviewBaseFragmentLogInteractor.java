/*
 * Sends one exposed-duration impression for a review fragment through the inherited logEvent.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.domain.review.schema.ReviewActivityFragmentsExposedDurationImpression;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewBaseFragmentLogInteractor extends ReviewBaseLogInteractor{

    /**
     * stayTime must be decimal integer text, so "1500" becomes 1500L. Null or "1.5" makes
     * Long.parseLong throw, and then nothing is sent. reviewId fills both reviewId and contentId.
     */
    public static void logFragmentsExposedDuration(String stayTime, String reviewId, String productId) {
        ReviewActivityFragmentsExposedDurationImpression logItem = 
            ReviewActivityFragmentsExposedDurationImpression.builder()
            .setReviewId(reviewId)
            .setStayTime(Long.parseLong(stayTime))
            .setContentId(reviewId)
            .setProductId(productId)
            .build();
        logEvent(logItem);
    }
}
