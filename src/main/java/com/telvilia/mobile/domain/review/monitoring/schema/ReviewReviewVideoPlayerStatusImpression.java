/*
 * Records an impression of the review video player's state as a logging record with fixed id
 * "1119" and version "1". Its Builder sets mode and review id, build() passes the builder to the
 * private constructor, and getMandatory() adds five fixed labels to those two values. The builder
 * has no way to add extras, so the extras map copied in the constructor starts empty and
 * getExtra() returns that map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerStatusImpression implements SchemaModel {
    private String mode;
    private String reviewId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1119";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "tracking_review_video_player");
        mandatoryParams.put("mode", this.mode);
        mandatoryParams.put("reviewId", this.reviewId);
        // The same map is refilled and returned on each call, and an unset mode or reviewId
        // appears as a null value under its key.
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewVideoPlayerStatusImpression(Builder builder) {
        this.mode = Builder.getMode(builder);
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String mode;
        private String reviewId;
        private Map extraParams = new HashMap<>();

        public Builder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public ReviewReviewVideoPlayerStatusImpression build() {
            return new ReviewReviewVideoPlayerStatusImpression(this);
        }

        /**
         * The private constructor reads through this accessor. Because no builder method puts into
         * extraParams, the copy it makes is empty.
         */
        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getMode(Builder builder) {
            return builder.mode;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }
    }
}
