/*
 * Logs a click on the unmute control of the review video player. The Builder gathers a review id
 * and extras, and build() snapshots them into the instance. getMandatory() pairs the id with the
 * fixed click fields, and getExtra() exposes the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerUnmuteClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // This is the instance's own map, not a copy, so additions by a caller stay with this
        // record.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // All six keys are rewritten per call, so a second call returns the same content in the
        // same map object.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_play_unmute");
        mandatoryParams.put("reviewId", reviewId);
        // If setReviewId was skipped, the key is present with a null value.
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerUnmuteClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        // The builder's map is copied, so later putExtra calls on the builder only affect
        // instances built afterwards.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1090";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerUnmuteClick build() {
            return new ReviewReviewVideoPlayerUnmuteClick(this);
        }

        /**
         * A later putExtra with the same key overwrites the earlier value.
         */
        public Builder putExtra(final String key, final Object parameter) {
            this.extraParams.put(key, parameter);
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
