/*
 * Sends click events for the review home screen's banner, best-review and reviewer-rank sections,
 * and its page view, all through the inherited logEvent. Each click event carries the referrer
 * store's current view as the currentView extra. The page view carries no extras, but first saves
 * the review home page string as the referrer.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeAdventurerBannerClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeBestFooterClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeBestHeaderClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeBestReviewClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeBestReviewProductClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomePageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeRankFooterClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeRankHeaderClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewHomeReviewerRankItemClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewLoungeLogInteractor extends ReviewBaseLogInteractor {

    /**
     * Every click logger here builds a schema with no field besides currentView, so the events
     * differ only by their type and by the view recorded at call time.
     */
    public static void logAdventurerBannerClick() {
        logEvent(ReviewReviewHomeAdventurerBannerClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logBestReviewClick() {
        logEvent(ReviewReviewHomeBestReviewClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * Best-review clicks and best-review product clicks are separate event types with identical
     * payloads.
     */
    public static void logBestReviewProductClick() {
        logEvent(ReviewReviewHomeBestReviewProductClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logBestFooterClick() {
        logEvent(ReviewReviewHomeBestFooterClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logBestHeaderClick() {
        logEvent(ReviewReviewHomeBestHeaderClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logReviewerRankItemClick() {
        logEvent(ReviewReviewHomeReviewerRankItemClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * The rank footer and header clicks mirror the pair for the best section, each with only the
     * currentView extra.
     */
    public static void logRankFooterClick() {
        logEvent(ReviewReviewHomeRankFooterClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logRankHeaderClick() {
        logEvent(ReviewReviewHomeRankHeaderClick.builder()
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * The referrer is saved before the event is built and sent, so the stored referrer already
     * names the review home page when logEvent runs.
     */
    public static void logPageView() {
        saveReferrer(loadString(R.string.review_home_page));
        logEvent(ReviewReviewHomePageView.builder().build());
    }
}
