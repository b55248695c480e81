/*
 * Declares two impression callbacks for a review page; the nested helper's static method has an
 * empty body.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

public interface ReviewPageLogCallback {
    void onExposeDurationImpression();

    void onExposeGalleryAggregationImpression();

    final class DefaultImpls {
        public static void applyDefaultCallbacks(ReviewPageLogCallback reviewPageLogCallback) {
        }
    }
}
