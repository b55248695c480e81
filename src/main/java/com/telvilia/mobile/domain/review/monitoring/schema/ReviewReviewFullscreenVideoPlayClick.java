/*
 * Builds the click log record for pressing play on the fullscreen video screen: five constant
 * mandatory fields, the review id and any extras. Values go from the builder to build() and then
 * to the private constructor, which pulls them out through the static take accessors. The
 * SchemaModel getters then expose the id, the version and the two maps.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoPlayClick implements SchemaModel {
    private String reviewId;

    /**
     * Each getMandatory call rewrites this map and returns the same instance, so a caller's edits
     * to keys that are not rewritten persist across calls.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;

        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        /**
         * Each call makes a separate instance from the builder's current state; the builder keeps
         * its values, so a second build() repeats them.
         */
        public ReviewReviewFullscreenVideoPlayClick build() {
            return new ReviewReviewFullscreenVideoPlayClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoPlayClick(Builder builder) {
        this.reviewId = ReviewReviewFullscreenVideoPlayClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1094";
    }

    @Override
    public Map getMandatory() {
        // Example: builder().setReviewId("r7").build() gives a map with domain, logCategory,
        // logType, pageName, eventName and reviewId "r7".
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_fullscreen_video");
        mandatory.put("eventName", "click_review_fullscreen_video_play");
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
