/*
 * Models a seekbar click log entry on the fullscreen review video page. It carries a review id
 * plus the positions before and after the click. The Builder gathers those three values and any
 * optional extras, and build hands it to the private constructor, which copies them into the
 * instance. getMandatory emits them with five constant pairs.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoSeekbarClick implements SchemaModel{

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_fullscreen_video");
        mandatoryParams.put("eventName", "click_review_fullscreen_video_seekbar");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("prevPosition", prevPosition);
        // Positions are boxed Doubles passed through as given, in either order. For example,
        // prevPosition 40.0 with targetPosition 10.0 is logged as exactly those two numbers.
        mandatoryParams.put("targetPosition", targetPosition);
        return mandatoryParams;
    }

    @NonNull
    private String reviewId;
    @NonNull
    private Double prevPosition;
    @NonNull
    private Double targetPosition;


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();
        private String reviewId;
        private Double prevPosition;
        private Double targetPosition;

        public Builder() {
        }

        public ReviewReviewFullscreenVideoSeekbarClick build() {
            return new ReviewReviewFullscreenVideoSeekbarClick(this);
        }

        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * A primitive double argument is autoboxed to Double at the call site.
         */
        public Builder setPrevPosition(@NonNull Double prevPosition) {
            this.prevPosition = prevPosition;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setTargetPosition(@NonNull Double targetPosition) {
            this.targetPosition = targetPosition;
            return this;
        }
    }

    /**
     * Each built instance gets its own snapshot of the builder's values. The builder can then be
     * changed and built again for another click.
     */
    private ReviewReviewFullscreenVideoSeekbarClick(Builder builder) {
        reviewId = builder.reviewId;
        prevPosition = builder.prevPosition;
        targetPosition = builder.targetPosition;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id that differs from each sibling review schema. The version is "1".
        return "1093";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
