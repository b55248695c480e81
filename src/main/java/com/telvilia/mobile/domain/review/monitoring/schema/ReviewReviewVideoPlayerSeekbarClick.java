/*
 * Describes one click on the review video seekbar as a logging record with id "1083" and version
 * "1". A Builder collects the review id, the previous and target positions, and free-form extras,
 * then build() hands the builder to a private constructor that copies them. getMandatory()
 * combines fixed page and event labels with the three captured values on each call, and getExtra()
 * returns the extras copied at build time.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerSeekbarClick implements SchemaModel {
    private String reviewId;
    private Double prevPosition;
    private Double targetPosition;
    /**
     * getMandatory() fills this map on demand, rewriting the same eight keys on every call and
     * returning this same instance, so repeated calls yield one map with identical contents.
     */
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1083";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_seekbar");
        // A field never set on the builder is stored as a null value under its key rather than
        // left out, since HashMap accepts nulls. A seek from 12.5 to 40.0 gives prevPosition 12.5
        // and targetPosition 40.0.
        mandatoryParams.put("reviewId", this.reviewId);
        mandatoryParams.put("prevPosition", this.prevPosition);
        mandatoryParams.put("targetPosition", this.targetPosition);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewVideoPlayerSeekbarClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.prevPosition = Builder.getPrevPosition(builder);
        this.targetPosition = Builder.getTargetPosition(builder);
        // putAll copies the builder's extras, so putExtra calls made on the same builder after
        // build() do not reach this instance.
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Double prevPosition;
        private Double targetPosition;
        private Map extraParams = new HashMap<>();

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setPrevPosition(Double prevPosition) {
            this.prevPosition = prevPosition;
            return this;
        }

        public Builder setTargetPosition(Double targetPosition) {
            this.targetPosition = targetPosition;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewVideoPlayerSeekbarClick build() {
            return new ReviewReviewVideoPlayerSeekbarClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Double getPrevPosition(Builder builder) {
            return builder.prevPosition;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Double getTargetPosition(Builder builder) {
            return builder.targetPosition;
        }
    }
}
