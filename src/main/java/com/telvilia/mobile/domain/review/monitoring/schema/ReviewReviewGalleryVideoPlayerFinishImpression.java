/*
 * Describes the impression logged when the gallery video player finishes, carrying a review id and
 * five constant fields. The Builder sets only the review id, and build() passes it to the private
 * constructor. This Builder has no putExtra, so its extra map is created empty and no method on it
 * fills that map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayerFinishImpression implements SchemaModel {
    private String reviewId;

    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;

        /**
         * Declared so the constructor and getExtra work the same way as in the click records.
         */
        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoPlayerFinishImpression build() {
            return new ReviewReviewGalleryVideoPlayerFinishImpression(this);
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewGalleryVideoPlayerFinishImpression(Builder builder) {
        this.reviewId = ReviewReviewGalleryVideoPlayerFinishImpression.Builder.takeReviewId(builder);

        // Copies the builder's map so getExtra returns a map owned by this instance.
        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1078";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        // logCategory and logType both read impression here, unlike the event/click pair that the
        // click records use.
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "tracking_review_gallery_video_player_finish");
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
