/*
 * Models the status impression of the gallery video player: a free-form mode string and a review
 * id alongside five constant fields. The Builder takes both values in any order, and build() hands
 * it to the private constructor, which reads them through the static take accessors. getMandatory
 * writes them after the constants. The Builder offers no putExtra, so extras cannot be added
 * through it.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayerStatusImpression implements SchemaModel {
    /**
     * Any String is accepted, including null; no set of allowed modes is checked.
     */
    private String mode;
    private String reviewId;

    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String mode;
        private String reviewId;

        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        static String takeMode(Builder builder) {
            return builder.mode;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoPlayerStatusImpression build() {
            return new ReviewReviewGalleryVideoPlayerStatusImpression(this);
        }

        /**
         * The last call wins if mode is set more than once before build().
         */
        public Builder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewGalleryVideoPlayerStatusImpression(Builder builder) {
        this.mode = ReviewReviewGalleryVideoPlayerStatusImpression.Builder.takeMode(builder);
        this.reviewId = ReviewReviewGalleryVideoPlayerStatusImpression.Builder.takeReviewId(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1118";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "tracking_review_video_player");
        // Example: setMode("x").setReviewId("r2") gives seven mandatory entries, with mode "x" and
        // reviewId "r2".
        mandatory.put("mode", this.mode);
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
