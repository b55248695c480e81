/*
 * Represents the click log record for the reduce control on the fullscreen video screen, holding a
 * review id and optional extras. The fluent Builder collects both, build() passes it to the
 * private constructor, and getMandatory pairs the review id with five constant fields.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoReduceClick implements SchemaModel {
    private String reviewId;

    /**
     * Stays empty until getMandatory is first called.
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

        public ReviewReviewFullscreenVideoReduceClick build() {
            return new ReviewReviewFullscreenVideoReduceClick(this);
        }

        /**
         * A repeated key replaces the earlier value, as HashMap.put does.
         */
        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    /**
     * Reads the builder's fields once; later setter calls on that builder leave this instance
     * unchanged.
     */
    private ReviewReviewFullscreenVideoReduceClick(Builder builder) {
        this.reviewId = ReviewReviewFullscreenVideoReduceClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1096";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_fullscreen_video");
        mandatory.put("eventName", "click_review_video_player_reduce");
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
