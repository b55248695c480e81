/*
 * Builds and describes one click log record for the mute control in the fullscreen review video
 * view, carrying the review id. Callers set the review id and extras on a Builder from newBuilder
 * and call build, which copies them into a new instance. getMandatory merges the id with five
 * fixed entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoMuteClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Set once from the builder in the constructor.
     */
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1097";
    }

    /**
     * The reviewId entry takes the stored value as it is, so a record built without setReviewId
     * reports reviewId as null. For example, setReviewId("42") yields reviewId "42" under the
     * fixed mute event name.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_fullscreen_video");
        this.mandatoryParams.put("eventName", "click_review_fullscreen_video_mute");
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The id and a separate copy of the extras are captured here, so later builder changes affect
     * only records built afterwards.
     */
    private ReviewReviewFullscreenVideoMuteClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        /**
         * Each call produces a separate record with the builder's current id and extras.
         */
        public ReviewReviewFullscreenVideoMuteClick build() {
            return new ReviewReviewFullscreenVideoMuteClick(this);
        }

        /**
         * A later value for the same key replaces the earlier one, and this is returned for
         * chaining.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
