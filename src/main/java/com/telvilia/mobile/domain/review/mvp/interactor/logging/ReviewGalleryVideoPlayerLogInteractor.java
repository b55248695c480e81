/*
 * Logs gallery video-player events through the inherited logEvent. The timeline next and previous
 * clicks carry a parsed start point and a product id, plus the current view. The player view saves
 * a referrer before sending. The status impression always reports "stop", and the back click
 * carries only the current view.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoBackClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPlayerView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoTimelineNextClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoTimelinePrevClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewGalleryVideoPlayerLogInteractor extends ReviewBaseLogInteractor {

    /**
     * startPoint must be integer text, so "3000" becomes 3000L. "3.5", empty text or null makes
     * Long.parseLong throw before anything is sent.
     */
    public static void logGalleryVideoTimelineNextClick(String startPoint, String productId){
        ReviewReviewGalleryVideoTimelineNextClick logItem =
            ReviewReviewGalleryVideoTimelineNextClick.builder()
            .setStartPoint(Long.parseLong(startPoint))
            .setProductId(productId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Mirrors the next click; only the event class differs.
     */
    public static void logGalleryVideoTimelinePrevClick(String startPoint, String productId) {
        ReviewReviewGalleryVideoTimelinePrevClick logItem = 
            ReviewReviewGalleryVideoTimelinePrevClick.builder()
            .setStartPoint(Long.parseLong(startPoint))
            .setProductId(productId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * The referrer is saved before the view event, which has no fields, is built.
     */
    public static void logGalleryVideoPlayerView() {
        saveReferrer(loadString(R.string.view_review_gallery_video_player));
        ReviewReviewGalleryVideoPlayerView logItem = 
            ReviewReviewGalleryVideoPlayerView.builder()
            .build();
        logEvent(logItem);
    }

    /**
     * The status is the fixed string "stop", and callers cannot pass another value.
     */
    public static void logGalleryVideoPlayerStatusImpression() {
        ReviewReviewGalleryVideoPlayerStatusImpression logItem = 
            ReviewReviewGalleryVideoPlayerStatusImpression.builder()
            .setStatus("stop")
            .build();
        logEvent(logItem);
    }

    /**
     * Built with newBuilder() where the other events in this class use builder(). Its only extra
     * is currentView.
     */
    public static void logGalleryVideoBackClick() {
        ReviewReviewGalleryVideoBackClick logItem = 
            ReviewReviewGalleryVideoBackClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }
}
