/*
 * Captures a click on the unmute control of the review video player as a logging record with id
 * "1090" and version "1". Callers set the review id and any extras on the Builder, then call
 * build(). The private constructor copies both, getMandatory() combines the five fixed labels with
 * reviewId, and getExtra() returns the copied extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerUnmuteClick implements SchemaModel {
    private String reviewId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1090";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // These writes repeat on every call into the one field map, so the six keys are rewritten
        // each time. The last key holds reviewId, or null if it was never set.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_play_unmute");
        mandatoryParams.put("reviewId", this.reviewId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewVideoPlayerUnmuteClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Map extraParams = new HashMap<>();

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            // A repeated key replaces the earlier value, so putExtra("k", 1) followed by
            // putExtra("k", 2) leaves 2.
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewVideoPlayerUnmuteClick build() {
            return new ReviewReviewVideoPlayerUnmuteClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }
    }
}
