/*
 * Sends review home screen events through the inherited sendSchemaModel, one method per event
 * schema. The eight click methods differ only in schema class. Each builds its schema with no
 * fields besides a currentView extra, read from the referrer store at call time, so the extra
 * reflects the referrer current when the click is logged.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeAdventurerBannerClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeBestFooterClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeBestHeaderClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeBestReviewClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeBestReviewProductClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomePageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeRankFooterClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeRankHeaderClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewHomeReviewerRankItemClick;

public class ReviewLoungeLogInteractor extends ReviewBaseLogInteractor {

    /**
     * The store goes to the base class, whose referrerStore field every click method here reads.
     */
    public ReviewLoungeLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logAdventurerBannerClick() {
        sendSchemaModel(ReviewReviewHomeAdventurerBannerClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logBestReviewClick() {
        sendSchemaModel(ReviewReviewHomeBestReviewClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logBestReviewProductClick() {
        sendSchemaModel(ReviewReviewHomeBestReviewProductClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logBestFooterClick() {
        sendSchemaModel(ReviewReviewHomeBestFooterClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logBestHeaderClick() {
        sendSchemaModel(ReviewReviewHomeBestHeaderClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logReviewerRankItemClick() {
        sendSchemaModel(ReviewReviewHomeReviewerRankItemClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logRankFooterClick() {
        sendSchemaModel(ReviewReviewHomeRankFooterClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logRankHeaderClick() {
        sendSchemaModel(ReviewReviewHomeRankHeaderClick.newBuilder().putExtra("currentView", referrerStore.getTrackingReferrer()).build());
    }

    public void logPageView() {
        // recordTrackingIfPresent runs with the review home page string resource before the event
        // is sent. Unlike the clicks, the page-view event carries no currentView extra.
        recordTrackingIfPresent(getString(R.string.review_home_page));
        sendSchemaModel(ReviewReviewHomePageView.newBuilder().build());
    }
}
