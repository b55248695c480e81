/*
 * Captures the expand click in the gallery video player as a log record: five constant fields, a
 * review id and optional extras. The Builder gathers the values, and build() passes the builder to
 * the private constructor, which reads them via the static take methods. getMandatory merges the
 * review id into the constant fields on demand.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoExpandClick implements SchemaModel {
    private String reviewId;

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

        /**
         * Returns the raw field; no default replaces a missing review id.
         */
        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoExpandClick build() {
            return new ReviewReviewGalleryVideoExpandClick(this);
        }

        /**
         * Extras are free-form key/value pairs kept apart from the mandatory map and returned by
         * getExtra.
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

    private ReviewReviewGalleryVideoExpandClick(Builder builder) {
        this.reviewId = ReviewReviewGalleryVideoExpandClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    /**
     * Fixed for this record type and returned as a String, the same for every instance.
     */
    @Override
    public String getId() {
        return "1077";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "click_review_gallery_video_player_expand");
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
