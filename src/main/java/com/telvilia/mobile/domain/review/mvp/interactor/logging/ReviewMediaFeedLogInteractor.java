/*
 * Sends events for the review media feed and video gallery: attached-item clicks, timeline content
 * and reviewer clicks, video control clicks, and two player impressions. Every method is static
 * and builds one schema object, which it passes to the inherited logEvent. Click events add the
 * referrer store's current view as currentView; the two impression events do not.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoExpandClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoMuteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPauseClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPlayClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPlayerFinishImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoSeekbarClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoTimelineContentClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoTimelineReviewerClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoUnmuteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewListFeedAttachedItemClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewMediaFeedLogInteractor extends ReviewBaseLogInteractor {

    /**
     * mediaId and reviewId fall back to "0" when null or empty, while productId and
     * attachedItemType are passed on as given.
     */
    public static void logFeedAttachedItemClick(String productId, String mediaId, String reviewId, String attachedItemType) {
        logEvent(ReviewReviewListFeedAttachedItemClick.builder().withMediaId(!StringUtil.isNotEmpty(mediaId) ? "0" : mediaId)
                .withReviewId(!StringUtil.isNotEmpty(reviewId) ? "0" : reviewId)
                .withProductId(productId)
                .withAttachedItemType(attachedItemType)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }


    /**
     * Unlike logFeedAttachedItemClick, the timeline loggers forward every id as given, with no "0"
     * substitution.
     */
    public static void logTimelineContentClick(String productId, String mediaId, String reviewId, String attachedItemType) {
        logEvent(ReviewReviewGalleryVideoTimelineContentClick.builder()
                .withMediaId(mediaId)
                .withProductId(productId)
                .withReviewId(reviewId)
                .withAttachedItemType(attachedItemType)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * Same payload as the content click; only the event type tells a reviewer tap from a content
     * tap.
     */
    public static void logTimelineReviewerClick(String productId, String mediaId, String reviewId, String attachedItemType) {
        logEvent(ReviewReviewGalleryVideoTimelineReviewerClick.builder()
                .withMediaId(mediaId)
                .withProductId(productId)
                .withReviewId(reviewId)
                .withAttachedItemType(attachedItemType)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * The control loggers from expand to unmute each take only the review id and add currentView.
     */
    public static void logExpandClick(String reviewId) {
        logEvent(ReviewReviewGalleryVideoExpandClick.builder()
                .withReviewId(reviewId)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logMuteClick(String reviewId) {
        logEvent(ReviewReviewGalleryVideoMuteClick.builder()
                .withReviewId(reviewId)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logPauseClick(String reviewId) {
        logEvent(ReviewReviewGalleryVideoPauseClick.builder()
                .withReviewId(reviewId)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logPlayClick(String reviewId) {
        logEvent(ReviewReviewGalleryVideoPlayClick.builder()
                .withReviewId(reviewId)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * beforeTime and afterTime must be decimal strings such as "12.5". Double.parseDouble throws
     * NumberFormatException for other text and NullPointerException for null, and nothing here
     * catches either.
     */
    public static void logSeekbarClick(String reviewId, String beforeTime, String afterTime) {
        logEvent(ReviewReviewGalleryVideoSeekbarClick.builder()
                .withReviewId(reviewId)
                .withBeforeTime(Double.parseDouble(beforeTime))
                .withAfterTime(Double.parseDouble(afterTime))
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    public static void logUnmuteClick(String reviewId) {
        logEvent(ReviewReviewGalleryVideoUnmuteClick.builder()
                .withReviewId(reviewId)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * Player impressions carry only the review id, without the currentView extra that the click
     * events add.
     */
    public static void logPlayerFinishImpression(String reviewId) {
        logEvent(ReviewReviewGalleryVideoPlayerFinishImpression.builder()
                .withReviewId(reviewId)
                .build());
    }

    /**
     * The status is always the literal "play", whatever the caller's player state.
     */
    public static void logPlayerStatusImpression(String reviewId) {
        logEvent(ReviewReviewGalleryVideoPlayerStatusImpression.builder()
                .withReviewId(reviewId)
                .withStatus("play")
                .build());
    }
}
