/*
 * Sends analytics events for the reviewer profile page and the user's own reviewer home through
 * the inherited sendSchemaModel. The six parameterless click events are each tagged with the
 * referrer store's current tracking referrer under "currentView". The page view and the
 * top-profile-area impression are sent without that extra.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewerHomeBannerClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewerProfileImageSettingClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMyReviewerSettingClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerGoToMyProfileClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerProfileImageClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewerProfileRankIconClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewTopProfileAreaImpression;

public class ReviewerProfileLogInteractor extends ReviewBaseLogInteractor {

    public ReviewerProfileLogInteractor(final ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * Click events carry no ids, so the referrer is their only payload.
     */
    public void logHomeBannerClick() {
        sendSchemaModel(ReviewMyReviewerHomeBannerClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logProfileImageSettingClick() {
        sendSchemaModel(ReviewMyReviewerProfileImageSettingClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logGoToMyProfileClick() {
        sendSchemaModel(ReviewReviewerGoToMyProfileClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logProfileImageClick() {
        sendSchemaModel(ReviewReviewerProfileImageClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logRankIconClick() {
        sendSchemaModel(ReviewReviewerProfileRankIconClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logSettingClick() {
        sendSchemaModel(ReviewMyReviewerSettingClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Records the tracking string from R.string.review_reviewer_page before the view event is
     * sent. Unlike the click events, the view event carries no currentView extra.
     */
    public void logPageView() {
        recordTrackingIfPresent(getString(R.string.review_reviewer_page));
        sendSchemaModel(ReviewReviewerPageView.newBuilder().build());
    }

    /**
     * The impression carries only the caller's page name, passed to the builder constructor, and
     * no referrer extra.
     */
    public void logTopProfileAreaImpression(final ReviewTopProfileAreaImpression.PageName pageName) {
        sendSchemaModel(new ReviewTopProfileAreaImpression.Builder(pageName).build());
    }
}
