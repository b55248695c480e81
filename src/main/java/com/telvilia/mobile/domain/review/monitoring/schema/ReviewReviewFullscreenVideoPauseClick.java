/*
 * Models one click log record for the fullscreen video screen as a fixed set of mandatory fields
 * plus a review id and free-form extras. Callers chain builder(), setReviewId and putExtra, then
 * call build(), which reads the builder through its static take methods into a new instance. The
 * logger reads the result through the SchemaModel methods, and getMandatory refills and returns
 * one map per instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoPauseClick implements SchemaModel {
    private String reviewId;

    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;

        private Map extra = new HashMap<>();

        /**
         * Hands back the builder's own map rather than a copy; the constructor does the copying.
         */
        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewFullscreenVideoPauseClick build() {
            return new ReviewReviewFullscreenVideoPauseClick(this);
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

    private ReviewReviewFullscreenVideoPauseClick(Builder builder) {
        this.reviewId = ReviewReviewFullscreenVideoPauseClick.Builder.takeReviewId(builder);

        // Copying into a new map keeps later putExtra calls on a reused builder from reaching
        // instances already built.
        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1095";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_fullscreen_video");
        mandatory.put("eventName", "click_review_fullscreen_video_pause");
        // An unset review id still yields a reviewId key, mapped to null, since HashMap accepts
        // null values.
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
