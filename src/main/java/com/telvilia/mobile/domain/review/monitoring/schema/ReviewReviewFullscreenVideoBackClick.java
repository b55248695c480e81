/*
 * Builds and describes one click log record for the back control in the fullscreen review video
 * view, carrying the id of the review being played. Callers set the review id and extras on a
 * Builder from newBuilder and call build. build copies that state into a new instance, whose
 * getMandatory merges the review id with five fixed entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoBackClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Fixed at construction from the builder; nothing in this class reassigns it.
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
        return "1099";
    }

    /**
     * The reviewId entry holds the builder's value unchanged, so an unset id appears as the key
     * with a null value. For example, setReviewId("r9") yields reviewId "r9" next to the fixed
     * page and event names.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_fullscreen_video");
        this.mandatoryParams.put("eventName", "click_review_fullscreen_video_back");
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copying the extras with putAll gives this record its own map, so later putExtraParam calls
     * on the builder do not alter it.
     */
    private ReviewReviewFullscreenVideoBackClick(Builder builder) {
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
         * Each call returns a new record holding the id and extras as they stand at that moment.
         */
        public ReviewReviewFullscreenVideoBackClick build() {
            return new ReviewReviewFullscreenVideoBackClick(this);
        }

        /**
         * Putting the same key again replaces the earlier value, and returning this allows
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
