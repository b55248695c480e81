/*
 * Records when a review video gains focus and later sends one impression log with the review id,
 * the time elapsed since focus began and the video length. startFocus stores the review id with a
 * start timestamp and the length. trySendFocusLog or sendFocusLog then picks the gallery or the
 * fullscreen schema, and clears the stored focus after sending, so each startFocus yields at most
 * one log. Instances come from create, which sets the tracking code that sendFocusLog requires.
 */
package com.telvilia.mobile.domain.review;

import androidx.core.util.Pair;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.review.schema.ReviewReviewFullscreenVideoPlayLengthImpression;
import com.telvilia.mobile.domain.review.schema.ReviewReviewGalleryVideoPlayerStayTimeImpression;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.date.DateUtil;

public class ReviewVideoFocusImpressionLogger {
    String trackingCode;

    /**
     * Nested pair: first is the review id, second.first is the focus start time in ms from
     * DateUtil, and second.second is the video length; null means nothing is focused.
     */
    private Pair<Long, Pair<Long, Long>> focusedVideo;

    public static ReviewVideoFocusImpressionLogger create(String trackingCode) {
        ReviewVideoFocusImpressionLogger result = new ReviewVideoFocusImpressionLogger();
        result.setTrackingCode(trackingCode);
        return result;
    }

    private void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * Checks hasFocusedVideo first, so the no-focus exception in sendFocusLog is never reached on
     * this path; any other exception, such as a missing tracking code, is logged as a warning
     * instead of being thrown.
     */
    public void trySendFocusLog(boolean fromGallery) {
        if (hasFocusedVideo()) {
            try {
                sendFocusLog(fromGallery);
            } catch (Exception e) {
                L.warn(this.getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    public void sendFocusLog(boolean fromGallery) throws Exception {
        if (trackingCode == null) {
            throw new UnsupportedOperationException("video impression log tracking code is not defined.");
        }

        if (focusedVideo == null) {
            throw new UnsupportedOperationException("no video was focused so cannot send video focus impression log.");
        }

        if (focusedVideo.first != null && focusedVideo.second != null) {
            if (fromGallery) {
                // Duration is now minus the stored start: focus at 10,000 ms and a send at 14,500
                // ms gives 4,500.
                FluentLogger.getInstance().withData(ReviewReviewGalleryVideoPlayerStayTimeImpression.builder()
                                                                                   .reviewId(String.valueOf(focusedVideo.first))
                                                                                   .duration(DateUtil.getCurrentTimeMillis() - focusedVideo.second.first)
                                                                                   .videoLength(focusedVideo.second.second)
                                                                                   .build()).send();
            } else {
                FluentLogger.getInstance().withData(ReviewReviewFullscreenVideoPlayLengthImpression.builder()
                                                                                   .reviewId(String.valueOf(focusedVideo.first))
                                                                                   .duration(DateUtil.getCurrentTimeMillis() - focusedVideo.second.first)
                                                                                   .videoLength(focusedVideo.second.second)
                                                                                   .build()).send();
            }

            // Clearing only after a send means a repeat call without a new startFocus finds no
            // focus and does nothing.
            focusedVideo = null;
        }
    }

    /**
     * Overwrites any earlier focus without sending it, so an unsent earlier focus is dropped.
     */
    public void startFocus(long reviewId, long videoLength) {
        Pair<Long, Long> video = Pair.create(DateUtil.getCurrentTimeMillis(), videoLength);
        focusedVideo = Pair.create(reviewId, video);
    }

    public boolean hasFocusedVideo() {
        return focusedVideo != null && focusedVideo.first != null && focusedVideo.second != null;
    }

}
