/*
 * Models one click on the gallery video player's seekbar as a SchemaModel. Callers get a Builder
 * from newBuilder(), set the review id, the previous and target positions and optional extras in
 * any order, and then call build(), which passes the builder to the private constructor. The built
 * event keeps the fixed keys and these three values apart from the free-form extras. Nothing
 * checks that a value was set before build().
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoSeekbarClick implements SchemaModel {
    /**
     * Stays empty until getMandatory fills it. That method returns this same instance each time,
     * so a key a caller adds to the returned map is still there on the next call.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String reviewId;
    private Double prevPosition;
    private Double targetPosition;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1059";
    }

    /**
     * Rewrites all eight keys on every call, so repeated calls give the same content. An unset
     * field is stored as a null value rather than left out. For example, reviewId "r1",
     * prevPosition 3.5 and targetPosition 10.0 give the five constants plus those three values.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_gallery_video_player");
        this.mandatoryParams.put("eventName", "click_review_gallery_video_seekbar");
        this.mandatoryParams.put("reviewId", this.reviewId);
        this.mandatoryParams.put("prevPosition", this.prevPosition);
        this.mandatoryParams.put("targetPosition", this.targetPosition);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll takes a snapshot of the builder's extras at build time, so later putExtra calls on
     * that builder leave this event unchanged, though both maps point to the same value objects.
     */
    private ReviewReviewGalleryVideoSeekbarClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.prevPosition = Builder.getPrevPosition(builder);
        this.targetPosition = Builder.getTargetPosition(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Double prevPosition;
        private Double targetPosition;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Double getPrevPosition(Builder builder) {
            return builder.prevPosition;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Double getTargetPosition(Builder builder) {
            return builder.targetPosition;
        }

        public ReviewReviewGalleryVideoSeekbarClick build() {
            return new ReviewReviewGalleryVideoSeekbarClick(this);
        }

        /**
         * A repeated key replaces the earlier value.
         */
        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setPrevPosition(Double prevPosition) {
            this.prevPosition = prevPosition;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setTargetPosition(Double targetPosition) {
            this.targetPosition = targetPosition;
            return this;
        }
    }
}
