/*
 * Records video player interactions for a single review as analytics events, with one static
 * method per user action or playback milestone. Each method builds its schema object keyed by
 * reviewId and passes it to the inherited logEvent. Click events carry a "currentView" extra read
 * from REFERRER_STORE when the method runs, while the play-length, play-status and finish
 * impressions do not. logVideoPlayerView saves the player's referrer string and then logs the view
 * event. Positions and lengths arrive as strings and are parsed here, so malformed input throws
 * instead of logging.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerBackClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerExpandClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerFinishImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerMuteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerPauseClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerPlayClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerPlayLengthImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerSeekbarClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewVideoPlayerUnmuteClick;
import com.telvilia.mobile.domain.review.schema.ReviewVideoPlayerView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewSimplePlayerLogInteractor extends ReviewBaseLogInteractor{

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logExpandClick(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerExpandClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logMuteClick(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerMuteClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logPauseClick(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerPauseClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     * @param prevPosition 이전 표시되는 재생 위치
     * @param targetPosition 이동하고자 하는 재생 위치
     */
    public static void logSeekbarClick(final String reviewId, final String prevPosition, final String targetPosition) {
        // Both positions are parsed with Double.parseDouble, so fractional values are kept: "12.5"
        // and "40" become 12.5 and 40.0. A null argument throws NullPointerException, and text
        // such as "" or "abc" throws NumberFormatException, in either case before logEvent runs.
        logEvent(ReviewReviewVideoPlayerSeekbarClick.newBuilder()
                .setReviewId(reviewId)
                .setPrevPosition(Double.parseDouble(prevPosition))
                .setTargetPosition(Double.parseDouble(targetPosition))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logUnmuteClick(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerUnmuteClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logBackClick(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerBackClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     * @param duration 동영상 길이
     * @param videoLength 재생 구간
     */
    public static void logPlayLengthImpression(final String reviewId, final String duration, final String videoLength) {
        // duration and videoLength are parsed with Long.parseLong and must be whole-number text.
        // "3000" becomes 3000L, but "3000.0" or an empty string throws NumberFormatException and
        // no event is sent. No currentView extra is attached to this impression.
        logEvent(ReviewReviewVideoPlayerPlayLengthImpression.newBuilder()
                .setReviewId(reviewId)
                .setDuration(Long.parseLong(duration))
                .setVideoLength(Long.parseLong(videoLength))
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logVideoPlayerStatusPlayImpression(final String reviewId) {
        // The mode field is the literal "play"; the same event type carries the player state
        // through this value. No currentView extra is added.
        logEvent(ReviewReviewVideoPlayerStatusImpression.newBuilder()
                .setReviewId(reviewId)
                .setMode("play")
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logPlayClick(final String reviewId) {
        logEvent(ReviewReviewVideoPlayerPlayClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logFinishImpression(final String reviewId) {
        // Finish is an impression, so like the other impressions in this class it is built without
        // the currentView extra.
        logEvent(ReviewReviewVideoPlayerFinishImpression.newBuilder()
                .setReviewId(reviewId)
                .build());
    }

    /**
     *
     * @param reviewId 동영상으로 촬영된 리뷰의 아이디
     */
    public static void logVideoPlayerView(final String reviewId) {
        // The referrer is saved first and the view event is built after it; both happen on every
        // call, so calling this twice saves and logs twice.
        saveReferrer(loadString(R.string.view_review_video_player));
        logEvent(ReviewVideoPlayerView.builder()
                .setReviewId(reviewId)
                .build());
    }
}
