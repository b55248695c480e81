/*
 * Builds the impression that reports how much of a review video was played. The Builder takes a
 * review id and two Long values, duration and videoLength, and build() copies them. getMandatory()
 * emits them alongside the fixed impression fields, for example duration 12 and videoLength 30
 * after setDuration(12L) and setVideoLength(30L).
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerPlayLengthImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;
    /**
     * The value is boxed, so it can be null, and it is stored as given without any check against
     * videoLength.
     */
    @NonNull
    private Long duration;
    @NonNull
    private Long videoLength;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // All eight keys are written on every call. After setDuration(12L) and
        // setVideoLength(30L), the returned map holds duration=12 and videoLength=30 next to the
        // five fixed keys and reviewId.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "tracking_review_video_play_length");
        mandatoryParams.put("reviewId", reviewId);
        // If a setter was skipped, the matching key maps to null, since the boxed field was never
        // assigned.
        mandatoryParams.put("duration", duration);
        mandatoryParams.put("videoLength", videoLength);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerPlayLengthImpression(final Builder builder) {
        this.reviewId = builder.reviewId;
        this.duration = builder.duration;
        this.videoLength = builder.videoLength;
        // The Builder has no putExtra, so this copies an empty map. The only way to add extras is
        // through the map returned by getExtra().
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1088";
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

        public ReviewReviewVideoPlayerPlayLengthImpression build() {
            return new ReviewReviewVideoPlayerPlayLengthImpression(this);
        }

        /**
         * Setters can be called in any order, and a second call to the same setter replaces the
         * earlier value.
         */
        public Builder setDuration(@NonNull final Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVideoLength(@NonNull final Long videoLength) {
            this.videoLength = videoLength;
            return this;
        }
    }
}
