/*
 * Sends the best-review screen events: product and content clicks tagged with the current
 * referrer, a page view that first records the page linker code, and an exposure-duration
 * impression whose numeric fields are parsed from strings.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewActivityFragmentsExposedDurationImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewBestReviewContentClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewBestReviewPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewBestReviewProductClick;

public class ReviewBestLogInteractor extends ReviewBaseLogInteractor {

    public ReviewBestLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logBestReviewProductClick() {
        ReviewBestReviewProductClick.Builder builder = ReviewBestReviewProductClick.builder()
                .extra("currentView", referrerStore.getTrackingReferrer());
        sendSchemaModel(builder.build());
    }

    public void logBestReviewPageView() {
        // The resource string is recorded in the referrer store before the page view is sent; an
        // empty string skips recording, but the page view is still sent.
        String pageLinkerCode = getString(R.string.review_best_review_page);
        recordTrackingIfPresent(pageLinkerCode);
        ReviewBestReviewPageView.Builder builder = ReviewBestReviewPageView.builder();
        sendSchemaModel(builder.build());
    }

    public void logBestReviewContentClick() {
        ReviewBestReviewContentClick.Builder builder = ReviewBestReviewContentClick.builder()
                .extra("currentView", referrerStore.getTrackingReferrer());
        sendSchemaModel(builder.build());
    }

    public void logActivityFragmentsExposedDuration(String latency, String pageLinkerCode, String itemId, String productId, String vendorItemId, String sdpVisitKey, String searchResultList, String smartFilter, String click) {
        // latency is parsed unconditionally, so "250" becomes 250L while a null or non-numeric
        // value throws NumberFormatException; productId and vendorItemId pass null through and are
        // parsed otherwise, as "1024" becomes 1024L. pageLinkerCode goes to both the builder
        // constructor and its setter.
        sendSchemaModel(new ReviewActivityFragmentsExposedDurationImpression.Builder(pageLinkerCode, Long.valueOf(Long.parseLong(latency)))
                .pageLinkerCode(pageLinkerCode)
                .itemId(itemId)
                .productId(productId == null ? null : Long.valueOf(Long.parseLong(productId)))
                .vendorItemId(vendorItemId == null ? null : Long.valueOf(Long.parseLong(vendorItemId)))
                .sdpVisitKey(sdpVisitKey)
                .searchResultList(searchResultList)
                .smartFilter(smartFilter)
                .click(click)
                .build()
        );
    }
}
