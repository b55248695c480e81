/*
 * Logs the fullscreen review video player: a page view, back, mute, unmute, play, pause, reduce
 * and seekbar clicks, and a finish impression, each keyed by review id. Click events also carry
 * the current tracking referrer as currentView; the page view and finish impression do not. The
 * page view and back click first record a tracking entry from a string resource. Every event goes
 * out through the inherited sendSchemaModel.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoBackClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoFinishImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoMuteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoPageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoPauseClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoPlayClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoReduceClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoSeekbarClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoUnmuteClick;

public class ReviewFullscreenPlayerLogInteractor extends ReviewBaseLogInteractor {

    public ReviewFullscreenPlayerLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * Overrides the base page-usage hook so this player reports its own page view; a caller
     * holding the base type gets this event.
     */
    @Override
    public void logPageUsageImpression(String reviewId) {
        recordTrackingIfPresent(getString(R.string.view_review_fullscreen_video));
        ReviewReviewFullscreenVideoPageView model = ReviewReviewFullscreenVideoPageView.newBuilder()
                .setReviewId(reviewId)
                .build();

        sendSchemaModel(model);
    }

    public void logBackClick(String reviewId) {
        // Tracking is recorded before the event is built, as in the page view; the other clicks
        // here skip that step.
        recordTrackingIfPresent(getString(R.string.click_review_fullscreen_video_back));
        ReviewReviewFullscreenVideoBackClick viewBackClick = ReviewReviewFullscreenVideoBackClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewBackClick);
    }

    /**
     * Mute and unmute are separate event types, so the mute state is conveyed only by which method
     * is called.
     */
    public void logMuteClick(String reviewId) {
        ReviewReviewFullscreenVideoMuteClick viewMuteClick = ReviewReviewFullscreenVideoMuteClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewMuteClick);
    }

    public void logPauseClick(String reviewId) {
        // Some schemas expose builder() and others newBuilder(); both return a builder that is
        // used the same way.
        ReviewReviewFullscreenVideoPauseClick viewPauseClick = ReviewReviewFullscreenVideoPauseClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewPauseClick);
    }

    public void logPlayClick(String reviewId) {
        ReviewReviewFullscreenVideoPlayClick viewPlayClick = ReviewReviewFullscreenVideoPlayClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewPlayClick);
    }

    public void logReduceClick(String reviewId) {
        ReviewReviewFullscreenVideoReduceClick viewReduceClick = ReviewReviewFullscreenVideoReduceClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewReduceClick);
    }

    /**
     * Positions arrive as strings and are parsed with Double.parseDouble, so each must be a
     * decimal number: "12.5" logs 12.5, while null throws NullPointerException and non-numeric
     * text throws NumberFormatException before anything is sent.
     */
    public void logSeekbarClick(String reviewId, String prevPosition, String targetPosition) {
        ReviewReviewFullscreenVideoSeekbarClick viewSeekbarClick = ReviewReviewFullscreenVideoSeekbarClick.builder()
                .setReviewId(reviewId)
                .setPrevPosition(Double.parseDouble(prevPosition))
                .setTargetPosition(Double.parseDouble(targetPosition))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewSeekbarClick);
    }

    public void logUnmuteClick(String reviewId) {
        ReviewReviewFullscreenVideoUnmuteClick viewUnmuteClick = ReviewReviewFullscreenVideoUnmuteClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        sendSchemaModel(viewUnmuteClick);
    }

    /**
     * Has no referrer extra, like the page view; only the review id identifies the finished video.
     */
    public void logFinishImpression(String reviewId) {
        ReviewReviewFullscreenVideoFinishImpression viewFinishImpression = ReviewReviewFullscreenVideoFinishImpression.newBuilder()
                .setReviewId(reviewId)
                .build();

        sendSchemaModel(viewFinishImpression);
    }

}
