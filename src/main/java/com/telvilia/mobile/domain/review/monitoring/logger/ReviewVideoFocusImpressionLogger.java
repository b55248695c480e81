/*
 * Measures how long one focused review video stays in focus and reports it as either a gallery
 * stay-time event or a fullscreen play-length event. focusVideo stores the review id together with
 * a start timestamp and the video id, replacing any earlier focus. Sending computes now minus that
 * start, logs the result through FluentLogger and clears the focus, so each focus is reported
 * once. Instances come from create, which sets the tracking code and time provider; with a null
 * time provider, every timestamp is 0.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import androidx.core.util.Pair;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewFullscreenVideoPlayLengthImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewGalleryVideoPlayerStayTimeImpression;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;
import com.telvilia.mobile.foundation.util.L;

public class ReviewVideoFocusImpressionLogger {

    private ReviewTimeProvider timeProvider;
    /**
     * Holds the review id, then (start millis, video id); it is null when nothing is focused.
     */
    private Pair<Long, Pair<Long, Long>> focusedVideo;
    String trackingCode;

    public static ReviewVideoFocusImpressionLogger create(String trackingCode, ReviewTimeProvider timeProvider) {
        ReviewVideoFocusImpressionLogger instance = new ReviewVideoFocusImpressionLogger();
        instance.setTrackingCode(trackingCode);
        instance.setTimeProvider(timeProvider);
        return instance;
    }

    private void setTimeProvider(ReviewTimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    private void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * Quiet variant: it does nothing without a focus and turns any exception from sending, such as
     * a null tracking code, into a warning. The focus is then kept, because clearing happens only
     * after a successful send.
     */
    public void sendFocusImpression(boolean galleryVideo) {
        Pair<Long, Pair<Long, Long>> focusedVideo = this.focusedVideo;
        if (focusedVideo != null && focusedVideo.first != null && focusedVideo.second != null) {
            try {
                sendFocusImpressionLog(galleryVideo);
            } catch (Exception e) {
                L.warn(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    /**
     * Throws UnsupportedOperationException when no tracking code was set or nothing is focused.
     * For example, a video focused at 10,000 and sent at 13,500 gives 3,500 ms, logged as stay
     * time for a gallery video and as play length otherwise.
     */
    public void sendFocusImpressionLog(boolean galleryVideo) {
        if (trackingCode == null) {
            throw new UnsupportedOperationException("video impression log tracking code is not defined.");
        } else if (focusedVideo == null) {
            throw new UnsupportedOperationException("no video was focused so cannot send video focus impression log.");
        } else {
            Pair<Long, Pair<Long, Long>> focusedVideo = this.focusedVideo;
            if (focusedVideo.first != null && focusedVideo.second != null) {
                long currentTimeMillis = timeProvider != null ? timeProvider.getCurrentTimeMillis() : 0;
                if (galleryVideo) {
                    FluentLogger.createEventBuilder().withSchema(ReviewReviewGalleryVideoPlayerStayTimeImpression.builder().setReviewId(String.valueOf(this.focusedVideo.first)).setStayTime(currentTimeMillis - this.focusedVideo.second.first.longValue()).setVideoId((Long) ((Pair) this.focusedVideo.second).second).build()).send();
                } else {
                    FluentLogger.createEventBuilder().withSchema(ReviewReviewFullscreenVideoPlayLengthImpression.builder().setReviewId(String.valueOf(this.focusedVideo.first)).setPlayLength(currentTimeMillis - this.focusedVideo.second.first.longValue()).setVideoId((Long) ((Pair) this.focusedVideo.second).second).build()).send();
                }
                // After clearing, a repeat call throws here and is skipped by sendFocusImpression
                // until focusVideo is called again.
                this.focusedVideo = null;
            }
        }
    }

    public void focusVideo(long reviewId, long videoId) {
        // The first element is the focus start time, not a length, and the second is the video id.
        Pair<Long, Long> videoIdAndVideoLength = Pair.create(timeProvider != null ? timeProvider.getCurrentTimeMillis() : 0L, videoId);
        focusedVideo = Pair.create(reviewId, videoIdAndVideoLength);
    }

    public boolean hasFocusedVideo() {
        Pair<Long, Pair<Long, Long>> focusedVideo = this.focusedVideo;
        return focusedVideo != null && focusedVideo.first != null && focusedVideo.second != null;
    }
}
