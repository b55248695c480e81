/*
 * Sends video gallery and review feed events through the inherited sendSchemaModel. Click methods
 * add the referrer store's tracking referrer as currentView; the two player impressions do not.
 * Ids arrive as strings and are passed on unchanged, with two exceptions: empty product and vendor
 * item ids are replaced in the attached-item click, and seekbar positions are parsed as numbers.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoExpandClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoMuteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPauseClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayerFinishImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayerStatusImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoSeekbarClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoTimelineContentClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoTimelineReviewerClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoUnmuteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewListFeedAttachedItemClick;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewMediaFeedLogInteractor extends ReviewBaseLogInteractor {

    public ReviewMediaFeedLogInteractor(ReferrerStore referrerStore) {
        super(referrerStore);
    }

    /**
     * An empty product or vendor item id is replaced by "0". reviewId and mediaType are sent as
     * given.
     */
    public void logFeedAttachedItemClick(String reviewId, String productId, String vendorItemId, String mediaType) {
        sendSchemaModel(
                ReviewReviewListFeedAttachedItemClick.newBuilder()
                        .setProductId(StringUtil.isNotEmpty(productId) ? productId : "0")
                        .setVendorItemId(StringUtil.isNotEmpty(vendorItemId) ? vendorItemId : "0")
                        .setReviewId(reviewId)
                        .setMediaType(mediaType)
                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                        .build());
    }

    /**
     * Shares its fields with logTimelineReviewerClick; only the schema class tells a content tap
     * from a reviewer tap, and neither method gives its ids a "0" default.
     */
    public void logTimelineContentClick(String reviewId, String productId, String reviewerId, String areaType) {
        sendSchemaModel(
                ReviewReviewGalleryVideoTimelineContentClick.newBuilder()
                        .setProductId(productId)
                        .setReviewId(reviewId)
                        .setReviewerId(reviewerId)
                        .setAreaType(areaType)
                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                        .build());
    }

    public void logTimelineReviewerClick(String reviewId, String productId, String reviewerId, String areaType) {
        sendSchemaModel(
                ReviewReviewGalleryVideoTimelineReviewerClick.newBuilder()
                        .setProductId(productId)
                        .setReviewId(reviewId)
                        .setReviewerId(reviewerId)
                        .setAreaType(areaType)
                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                        .build());
    }

    /**
     * The expand, mute, pause, play and unmute clicks carry just the review id plus currentView.
     */
    public void logExpandClick(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoExpandClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logMuteClick(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoMuteClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logPauseClick(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoPauseClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logPlayClick(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoPlayClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Both positions must be decimal strings. Double.parseDouble turns "12.5" into 12.5 and throws
     * NumberFormatException for text such as "abc", so a bad value stops the event before it is
     * built.
     */
    public void logSeekbarClick(String reviewId, String curPosition, String nowPosition) {
        sendSchemaModel(ReviewReviewGalleryVideoSeekbarClick.newBuilder()
                .setReviewId(reviewId)
                .setCurPosition(Double.parseDouble(curPosition))
                .setNowPosition(Double.parseDouble(nowPosition))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logUnmuteClick(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoUnmuteClick.newBuilder()
                .setReviewId(reviewId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Player impressions are sent without a currentView extra.
     */
    public void logPlayerFinishImpression(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoPlayerFinishImpression.builder()
                .setReviewId(reviewId)
                .build());
    }

    /**
     * The status field is fixed to "play" for every call.
     */
    public void logPlayerStatusImpression(String reviewId) {
        sendSchemaModel(ReviewReviewGalleryVideoPlayerStatusImpression.builder()
                .setReviewId(reviewId)
                .setStatus("play")
                .build());
    }
}
