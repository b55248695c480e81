/*
 * Produces the mute click record for the gallery video player, built fluently from a review id and
 * optional extras. build() copies the builder's state into a new instance. The SchemaModel getters
 * then give the logger the fixed id and version, the mandatory fields and the extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoMuteClick implements SchemaModel {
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
         * Exposes the builder's live extra map; the constructor copies from it rather than keeping
         * it.
         */
        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoMuteClick build() {
            return new ReviewReviewGalleryVideoMuteClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        /**
         * Calling this twice keeps only the last id.
         */
        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewGalleryVideoMuteClick(Builder builder) {
        this.reviewId = ReviewReviewGalleryVideoMuteClick.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1080";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "click_review_gallery_video_mute");
        // Refreshed from the field on every call; nothing in this class changes the field after
        // construction, so the value is stable.
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
