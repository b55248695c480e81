/*
 * Records a click on an item attached to a review in the review list feed, as version "2" of a
 * SchemaModel record. The four identifiers for media, review, media type and product are set on
 * the Builder and copied once by the private constructor. getMandatory writes them, with five
 * constants, into the mandatory map on each call. Setter order does not matter; only the values
 * present when build runs are used.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListFeedAttachedItemClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String mediaId;
    @NonNull
    private String reviewId;
    @NonNull
    private String mediaType;
    @NonNull
    private String productId;

    @Override
    public String getId() {
        return "974";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Keys match the field names, so setMediaId("m1") ends up as the entry "mediaId" mapped to
     * "m1".
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_feed_attached_item");
        mandatoryParams.put("mediaId", mediaId);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("mediaType", mediaType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    /**
     * Copies the field values and a snapshot of the builder's extras, so later setter or putExtra
     * calls on the builder leave this instance unchanged.
     */
    private ReviewReviewListFeedAttachedItemClick(Builder builder) {
        mediaId = builder.mediaId;
        reviewId = builder.reviewId;
        mediaType = builder.mediaType;
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String mediaId;
        private String reviewId;
        private String mediaType;
        private String productId;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewListFeedAttachedItemClick build() {
        return new ReviewReviewListFeedAttachedItemClick(this);
        }

        public Builder putExtra(String key, Object data) {
            extraParams.put(key, data);
            return this;
        }

        public Builder setMediaId(@NonNull String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setMediaType(@NonNull String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
