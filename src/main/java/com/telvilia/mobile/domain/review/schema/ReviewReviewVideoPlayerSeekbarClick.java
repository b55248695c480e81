/*
 * Logs a seekbar click in the review video player with the position before and after the move. The
 * Builder collects the review id, both Double positions and extras, and build() copies them into a
 * new instance. getMandatory() reports them with the fixed click fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerSeekbarClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;
    /**
     * Boxed Double, so an unset position stays null; no range is enforced on either position.
     */
    @NonNull
    private Double prevPosition;
    @NonNull
    private Double targetPosition;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The map is refilled per call. With setPrevPosition(0.25) and setTargetPosition(0.75),
        // the result carries prevPosition=0.25 and targetPosition=0.75 alongside domain,
        // logCategory, logType, pageName, eventName and reviewId.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_seekbar");
        mandatoryParams.put("reviewId", reviewId);
        // Both positions are stored exactly as set; nothing compares prevPosition with
        // targetPosition, so a backward seek gives prev greater than target.
        mandatoryParams.put("prevPosition", prevPosition);
        mandatoryParams.put("targetPosition", targetPosition);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerSeekbarClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        this.prevPosition = builder.prevPosition;
        this.targetPosition = builder.targetPosition;
        // putAll copies the builder's extras, so this instance keeps its own map.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1083";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Double prevPosition;
        private Double targetPosition;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerSeekbarClick build() {
            return new ReviewReviewVideoPlayerSeekbarClick(this);
        }

        public Builder putExtra(final String key, final Object parameter) {
            this.extraParams.put(key, parameter);
            return this;
        }

        /**
         * Each setter returns this so calls can be chained. Calling a setter again replaces the
         * earlier value, and the last value set before build() is used.
         */
        public Builder setPrevPosition(@NonNull final Double prevPosition) {
            this.prevPosition = prevPosition;
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setTargetPosition(@NonNull final Double targetPosition) {
            this.targetPosition = targetPosition;
            return this;
        }
    }
}
