/*
 * Models a click on a timeline content item in the gallery video player as a SchemaModel. A
 * Builder gathers the product, review and reviewer ids, a media type and optional extras. build()
 * passes the builder to the private constructor, which copies those values into the event.
 * getMandatory later merges them with five fixed keys, while getExtra returns the extras on their
 * own, and getId and getVersion return constants.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelineContentClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String productId;
    private String reviewId;
    private String reviewerId;
    /**
     * Accepts any String; nothing here checks it against a set of allowed media types.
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
        return "1002";
    }

    /**
     * Puts the five constants and then the four fields into one reused map, overwriting the same
     * keys on each call. The result has nine entries whether or not the fields were set, and unset
     * ones map to null. With productId "p1" and nothing else set, reviewId, reviewerId and
     * mediaType appear with null values.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_gallery_video_player");
        this.mandatoryParams.put("eventName", "click_review_video_timeline_content");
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
     * The extras are copied here with putAll, so this event owns its own map and later changes to
     * the builder do not reach it.
     */
    private ReviewReviewGalleryVideoTimelineContentClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.reviewId = Builder.getReviewId(builder);
        this.reviewerId = Builder.getReviewerId(builder);
        this.mediaType = Builder.getMediaType(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Setters may run in any order and more than once, and the last value wins. Nothing has to be
     * set before build().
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

        public ReviewReviewGalleryVideoTimelineContentClick build() {
            return new ReviewReviewGalleryVideoTimelineContentClick(this);
        }

        /**
         * If a key is put twice, the later value is kept.
         */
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
