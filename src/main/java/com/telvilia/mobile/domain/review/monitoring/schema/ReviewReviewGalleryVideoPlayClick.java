/*
 * Represents pressing play in the gallery video player as a log record with a review id, five
 * constant fields and any extras. A caller fills the Builder and calls build(). The private
 * constructor pulls the values through the static take accessors, and the SchemaModel methods hand
 * them to the logger.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayClick implements SchemaModel {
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

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoPlayClick build() {
            return new ReviewReviewGalleryVideoPlayClick(this);
        }

        /**
         * Returns this so calls chain; the underlying HashMap accepts null keys and values.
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
     * Private, so build() is the way an instance is made.
     */
    private ReviewReviewGalleryVideoPlayClick(Builder builder) {
        this.reviewId = ReviewReviewGalleryVideoPlayClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        // Returned as a String literal, not computed from any field.
        return "1060";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "click_review_gallery_video_play");
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
