/*
 * Logs best-review screen events through the inherited logEvent. The product and content clicks
 * are tagged with the current view from the referrer-store module, and the page view is preceded
 * by saving a referrer. The fragment exposed-duration impression is built the same way as in the
 * base fragment logger.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewActivityFragmentsExposedDurationImpression;
import com.telvilia.mobile.domain.review.schema.ReviewBestReviewContentClick;
import com.telvilia.mobile.domain.review.schema.ReviewBestReviewPageView;
import com.telvilia.mobile.domain.review.schema.ReviewBestReviewProductClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewBestLogInteractor extends ReviewBaseLogInteractor{

    /**
     * currentView is looked up each time a click is logged rather than kept, so it reflects the
     * store at that moment.
     */
    public static void logBestReviewProductClick() {
        ReviewBestReviewProductClick logItem = 
            ReviewBestReviewProductClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * The referrer is saved from a string resource before the empty page-view event is sent.
     */
    public static void logBestReviewPageView() {
        saveReferrer(loadString(R.string.review_best_review_page));
        ReviewBestReviewPageView logItem = 
            ReviewBestReviewPageView.newBuilder()
            .build();
        logEvent(logItem);
    }

    public static void logBestReviewContentClick() {
        ReviewBestReviewContentClick logItem =
                ReviewBestReviewContentClick.newBuilder()
                        .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                        .build();
        logEvent(logItem);
    }

    /**
     * Long.parseLong turns "2000" into 2000L, and it throws on null or non-integer text before
     * logEvent runs. reviewId is sent as both reviewId and contentId.
     */
    public static void logBestFragmentsExposedDuration(String stayTime, String reviewId, String productId) {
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
