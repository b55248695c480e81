/*
 * Records a click on a media item in the review image gallery page as a SchemaModel with version
 * 2. The Builder gathers media id and type, a Long item index, review and product ids, a Boolean
 * size-tag flag and optional extras. build passes it to the private constructor, which copies all
 * six values and the extras. getMandatory then writes those six values under keys matching their
 * names, next to the fixed domain, category, type, page and event keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewImageGalleryItemClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String mediaId;

    private Long itemIndex;

    private String reviewId;

    private String mediaType;

    private String productId;

    /**
     * A boxed Boolean has three states: true, false, or null when the setter was never called, and
     * null is what getMandatory reports then.
     */
    private Boolean hasSizeTag;

    private ReviewImageGalleryItemClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.mediaId = builder.mediaId;
        this.itemIndex = builder.itemIndex;
        this.reviewId = builder.reviewId;
        this.mediaType = builder.mediaType;
        this.productId = builder.productId;
        this.hasSizeTag = builder.hasSizeTag;

        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1001";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_image_gallery_page");
        mandatory.put("eventName", "click_review_gallery_item");
        mandatory.put("mediaId", mediaId);
        // itemIndex is passed through as given; this class neither computes nor bounds it.
        mandatory.put("itemIndex", itemIndex);
        mandatory.put("reviewId", reviewId);
        mandatory.put("mediaType", mediaType);
        mandatory.put("productId", productId);
        mandatory.put("hasSizeTag", hasSizeTag);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String mediaId;

        private Long itemIndex;

        private String reviewId;

        private String mediaType;

        private String productId;

        private Boolean hasSizeTag;

        private Map extra = new HashMap();

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * No bounds check is made, so any Long, including null or a negative value, is stored as
         * given.
         */
        public Builder setItemIndex(Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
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

        public Builder setHasSizeTag(Boolean hasSizeTag) {
            this.hasSizeTag = hasSizeTag;
            return this;
        }

        public ReviewImageGalleryItemClick build() {
            return new ReviewImageGalleryItemClick(this);
        }

        /**
         * Extras go to a map separate from the mandatory keys, so an extra with the same name as a
         * mandatory key does not replace it.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
