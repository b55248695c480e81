/*
 * Logs fullscreen review-video events keyed by review id, and every event goes through the
 * inherited logEvent. The page view and the back click each save a referrer from a string resource
 * first. The mute, unmute, play, pause, reduce and seekbar clicks add the current view from the
 * referrer-store module. The finish impression carries only the review id.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoBackClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoFinishImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoMuteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoPageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoPauseClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoPlayClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoReduceClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoSeekbarClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoUnmuteClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewFullscreenPlayerLogInteractor extends ReviewBaseLogInteractor{

    /**
     * Despite its name, this logs a page view. saveReferrer runs before the page-view event is
     * built, and that event holds just the review id.
     */
    public static void logPageUsage(String reviewId){
        saveReferrer(loadString(R.string.view_review_fullscreen_video));
        ReviewReviewFullscreenVideoPageView logItem =
                ReviewReviewFullscreenVideoPageView.newBuilder()
                .setReviewId(reviewId)
                .build();
        logEvent(logItem);
    }

    /**
     * Unlike the other clicks here, this one saves a referrer before reading currentView from the
     * referrer-store module. That read therefore happens only after saveReferrer returns.
     */
    public static void logFullscreenVideoBackClick(String reviewId) {
        saveReferrer(loadString(R.string.click_review_fullscreen_video_back));
        ReviewReviewFullscreenVideoBackClick logItem =
                ReviewReviewFullscreenVideoBackClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build();
        logEvent(logItem);
    }

    /**
     * Mute, pause, play, reduce and unmute share one shape: the review id plus currentView. They
     * differ only in event class.
     */
    public static void logFullscreenVideoMuteClick(String reviewId) {
        ReviewReviewFullscreenVideoMuteClick logItem = 
            ReviewReviewFullscreenVideoMuteClick.newBuilder()
            .setReviewId(reviewId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    public static void logFullscreenVideoPauseClick(String reviewId) {
        ReviewReviewFullscreenVideoPauseClick logItem = 
            ReviewReviewFullscreenVideoPauseClick.newBuilder()
            .setReviewId(reviewId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    public static void logFullscreenVideoPlayClick(String reviewId) {
        ReviewReviewFullscreenVideoPlayClick logItem = 
            ReviewReviewFullscreenVideoPlayClick.newBuilder()
            .setReviewId(reviewId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Like the other player-control clicks and unlike the back click, this leaves the referrer
     * untouched.
     */
    public static void logFullscreenVideoReduceClick(String reviewId) {
        ReviewReviewFullscreenVideoReduceClick logItem = 
            ReviewReviewFullscreenVideoReduceClick.newBuilder()
            .setReviewId(reviewId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Both points are parsed as doubles, so "12.5" becomes 12.5 and "30" becomes 30.0. Null text
     * throws NullPointerException and non-numeric text throws NumberFormatException. Either way
     * the throw happens before logEvent, so no event is sent.
     */
    public static void logFullscreenVideoSeekbarClick(String reviewId, String startPoint, String endPoint) {
        ReviewReviewFullscreenVideoSeekbarClick logItem = 
            ReviewReviewFullscreenVideoSeekbarClick.newBuilder()
            .setReviewId(reviewId)
            .setStartPoint(Double.parseDouble(startPoint))
            .setEndPoint(Double.parseDouble(endPoint))
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Pairs with the mute click: same fields, different event class.
     */
    public static void logFullscreenVideoUnmuteClick(String reviewId) {
        ReviewReviewFullscreenVideoUnmuteClick logItem = 
            ReviewReviewFullscreenVideoUnmuteClick.newBuilder()
            .setReviewId(reviewId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Has no currentView and saves no referrer. The finish impression records only which review's
     * video ended.
     */
    public static void logFullscreenVideoFinishImpression(String reviewId) {
        ReviewReviewFullscreenVideoFinishImpression logItem = 
            ReviewReviewFullscreenVideoFinishImpression.newBuilder()
            .setReviewId(reviewId)
            .build();
        logEvent(logItem);
    }

}
