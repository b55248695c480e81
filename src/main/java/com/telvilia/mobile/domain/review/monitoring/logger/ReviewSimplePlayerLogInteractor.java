/*
 * Sends analytics events for the simple review video player. Each method fills one schema builder,
 * mostly with just the video id, and passes it to the inherited sendSchemaModel. Click events
 * attach the referrer store's tracking referrer as "currentView"; the status, play length and
 * finish impressions and the player view do not. logPlayerView records the player's tracking name
 * from a string resource before sending its event.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerBackClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerExpandClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerFinishImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerMuteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerPauseClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerPlayClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerPlayLengthImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerSeekbarClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewVideoPlayerUnmuteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoPlayerView;

public class ReviewSimplePlayerLogInteractor extends ReviewBaseLogInteractor {

    public ReviewSimplePlayerLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    public void logExpandClick(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerExpandClick.newBuilder().setVideoId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logMuteClick(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerMuteClick.newBuilder().setVideoId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logPauseClick(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerPauseClick.newBuilder().setVideoId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * The from and to positions arrive as strings and are parsed as doubles; a null or non-numeric
     * value throws out of this method before anything is sent.
     */
    public void logSeekbarClick(String str, String str2, String str3) {
        sendSchemaModel(ReviewReviewVideoPlayerSeekbarClick.newBuilder().setVideoId(str).setFromPosition(Double.parseDouble(str2)).setToPosition(Double.parseDouble(str3)).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logUnmuteClick(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerUnmuteClick.newBuilder().setVideoId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logBackClick(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerBackClick.newBuilder().setVideoId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    /**
     * Play length and video length must be decimal long strings; otherwise Long.parseLong throws
     * and nothing is sent.
     */
    public void logPlayLengthImpression(String str, String str2, String str3) {
        sendSchemaModel(ReviewReviewVideoPlayerPlayLengthImpression.newBuilder().setVideoId(str).setPlayLength(Long.parseLong(str2)).setVideoLength(Long.parseLong(str3)).build());
    }

    /**
     * Sends the same "play" status event as the review list's play impression.
     */
    public void logPlayStatusImpression(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerStatusImpression.newBuilder().setVideoId(str).setStatus("play").build());
    }

    public void logPlayClick(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerPlayClick.newBuilder().setVideoId(str).putExtra("currentView", this.referrerStore.getTrackingReferrer()).build());
    }

    public void logFinishImpression(String str) {
        sendSchemaModel(ReviewReviewVideoPlayerFinishImpression.newBuilder().setVideoId(str).build());
    }

    public void logPlayerView(String str) {
        recordTrackingIfPresent(getString(R.string.view_review_video_player));
        sendSchemaModel(ReviewVideoPlayerView.builder().setVideoId(str).build());
    }
}
