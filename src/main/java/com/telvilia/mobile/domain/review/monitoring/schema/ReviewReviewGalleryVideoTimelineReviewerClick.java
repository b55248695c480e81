/*
 * Models a click on the reviewer shown in the gallery video timeline as a SchemaModel. Its Builder
 * collects a product id, a review id, a reviewer id, a media type and any extras. build() then
 * hands the builder to the private constructor, which copies each value. The four values and five
 * constant keys come back from getMandatory, and the extras come back separately from getExtra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelineReviewerClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String productId;
    private String reviewId;
    private String reviewerId;
    /**
     * Kept exactly as given; no list of media types is enforced here.
     */
    private String mediaType;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1003";
    }

    /**
     * Refreshes nine keys in the single retained map on each call, so the content stays the same
     * across calls and unset fields appear as null values. For example, productId "p1", reviewId
     * "r1", reviewerId "u1" and mediaType "video" give those four values after the five constants.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_gallery_video_player");
        this.mandatoryParams.put("eventName", "click_review_video_timeline_reviewer");
        this.mandatoryParams.put("productId", this.productId);
        this.mandatoryParams.put("reviewId", this.reviewId);
        this.mandatoryParams.put("reviewerId", this.reviewerId);
        this.mandatoryParams.put("mediaType", this.mediaType);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The constructor takes its own copy of the extras, so the builder can keep changing without
     * affecting this event.
     */
    private ReviewReviewGalleryVideoTimelineReviewerClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.reviewId = Builder.getReviewId(builder);
        this.reviewerId = Builder.getReviewerId(builder);
        this.mediaType = Builder.getMediaType(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Setters may run in any order and repeatedly, and the last call wins. One builder may produce
     * several events, and each one takes a snapshot of the extras present at its build().
     */
    public static final class Builder {
        private String productId;
        private String reviewId;
        private String reviewerId;
        private String mediaType;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getMediaType(Builder builder) {
            return builder.mediaType;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static String getReviewerId(Builder builder) {
            return builder.reviewerId;
        }

        public ReviewReviewGalleryVideoTimelineReviewerClick build() {
            return new ReviewReviewGalleryVideoTimelineReviewerClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setReviewerId(String reviewerId) {
            this.reviewerId = reviewerId;
            return this;
        }
    }
}
