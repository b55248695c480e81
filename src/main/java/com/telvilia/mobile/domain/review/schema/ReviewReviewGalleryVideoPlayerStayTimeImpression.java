/*
 * Carries an impression record with a review id and two Long measurements, duration and
 * videoLength. The Builder collects all three, and build() copies them into the private
 * constructor's fields. getMandatory() writes them next to five constant entries in a map reused
 * across calls. Nothing here relates or validates the two numbers.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayerStayTimeImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;
    @NonNull
    private Long duration;
    @NonNull
    private Long videoLength;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_gallery_video_player");
        mandatoryParams.put("eventName", "tracking_review_gallery_video_play_length");
        mandatoryParams.put("reviewId", reviewId);
        // The Long object goes into the map as is; it is not converted to a string or primitive.
        mandatoryParams.put("duration", duration);
        mandatoryParams.put("videoLength", videoLength);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoPlayerStayTimeImpression(@NonNull Builder builder) {
        this.reviewId = builder.reviewId;
        // Copies references at build time, so later setter calls on the builder do not change this
        // instance.
        this.duration = builder.duration;
        this.videoLength = builder.videoLength;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1079";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Long duration;
        private Long videoLength;
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each call snapshots the builder's current values. After setDuration(5L) then build(),
         * then setDuration(8L) then build(), the first record reports 5 and the second 8.
         */
        public ReviewReviewGalleryVideoPlayerStayTimeImpression build() {
            return new ReviewReviewGalleryVideoPlayerStayTimeImpression(this);
        }

        /**
         * An int argument will not box to Long, so callers pass a long value such as 5L.
         */
        public Builder setDuration(@NonNull Long duration) {
            this.duration = duration;

            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }

        public Builder setVideoLength(@NonNull Long videoLength) {
            this.videoLength = videoLength;

            return this;
        }
    }
}
