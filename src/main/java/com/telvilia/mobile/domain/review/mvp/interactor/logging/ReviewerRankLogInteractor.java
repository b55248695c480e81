/*
 * Records analytics events for the reviewer ranking page: next-page taps, taps on a reviewer, and
 * the page view, each built from its schema class and passed to the inherited logEvent.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerRankNextPageClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerRankPageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerRankReviewerClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewerRankLogInteractor extends ReviewBaseLogInteractor {
    /**
     * Click events carry the referrer store's current URL, read at call time, as the "currentView"
     * extra.
     */
    public static void logNextPageClick() {
        logEvent(ReviewReviewerRankNextPageClick.newBuilder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logReviewerClick() {
        logEvent(ReviewReviewerRankReviewerClick.newBuilder()
                .addExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    public static void logPageView() {
        // The referrer is saved before the page view is logged, and the page view carries no
        // extra.
        saveReferrer(loadString(R.string.review_reviewer_rank_page));
        logEvent(ReviewReviewerRankPageView.newBuilder().build());
    }
}
