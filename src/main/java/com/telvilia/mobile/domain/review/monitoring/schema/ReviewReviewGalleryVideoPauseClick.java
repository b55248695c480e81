/*
 * Builds the pause click record for the gallery video player from a review id and optional extras.
 * It follows the same flow as the other schema classes in this package: setters, then build(),
 * then the private constructor reading through the static take accessors.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPauseClick implements SchemaModel {
    private String reviewId;

    /**
     * Created empty with the instance and filled by getMandatory; repeated calls leave the same
     * keys and values.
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

        public ReviewReviewGalleryVideoPauseClick build() {
            return new ReviewReviewGalleryVideoPauseClick(this);
        }

        /**
         * Keys are not checked against mandatory names, so an extra may share a name such as
         * reviewId with a mandatory field.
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

    private ReviewReviewGalleryVideoPauseClick(Builder builder) {
        this.reviewId = ReviewReviewGalleryVideoPauseClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1075";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "click_review_gallery_video_pause");
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
