/*
 * Encodes the unmute click on the fullscreen video screen as a log record with a review id, five
 * constant mandatory fields and optional extras. Data passes from the Builder setters through
 * build() into the private constructor, and the logger reads it back through the SchemaModel
 * getters.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoUnmuteClick implements SchemaModel {
    private String reviewId;

    private final Map mandatory = new HashMap<>();
    /**
     * Final reference to a map built in the constructor; getExtra returns it directly, so a
     * caller's edits show up in later getExtra calls.
     */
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
         * The builder can be reused after build() because the constructor copies the extras.
         */
        public ReviewReviewFullscreenVideoUnmuteClick build() {
            return new ReviewReviewFullscreenVideoUnmuteClick(this);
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

    private ReviewReviewFullscreenVideoUnmuteClick(Builder builder) {
        this.reviewId = ReviewReviewFullscreenVideoUnmuteClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1098";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_fullscreen_video");
        mandatory.put("eventName", "click_review_fullscreen_video_unmute");
        // Written last, so it overwrites any reviewId a caller stored in this map earlier.
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
