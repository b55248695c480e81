/*
 * Models an unmute click in the gallery video player as a SchemaModel whose only per-event value
 * is a review id. The Builder collects that id and optional extras, and build() copies them into a
 * new event through the private constructor.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoUnmuteClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1081";
    }

    /**
     * Refreshes six keys in the single retained map on each call. A missing reviewId becomes a
     * null entry rather than an absent key, so after any call the map holds these six keys plus
     * any that a caller added.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_gallery_video_player");
        this.mandatoryParams.put("eventName", "click_review_gallery_video_unmute");
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the extras with putAll, so later use of the builder leaves this event alone.
     */
    private ReviewReviewGalleryVideoUnmuteClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoUnmuteClick build() {
            return new ReviewReviewGalleryVideoUnmuteClick(this);
        }

        /**
         * Duplicate keys keep the last value put.
         */
        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
