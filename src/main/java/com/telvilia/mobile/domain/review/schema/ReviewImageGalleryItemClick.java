/*
 * Describes a click on an item in the review image gallery page. The Builder collects a media id,
 * an item index, an optional review id, a media type and a product id, plus extras. build() copies
 * them in the private constructor, and getMandatory() emits them with five constant keys as ten
 * entries. The review id is the only @Nullable field, and it is put into the map even when null,
 * so the key is always present.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewImageGalleryItemClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull private String mediaId;
    @NonNull private Long itemIndex;
    // When unset or set to null, the reviewId key still appears in the mandatory map with a null
    // value, since HashMap keeps null values.
    @Nullable private String reviewId;
    @NonNull private String mediaType;
    @NonNull private String productId;

    private ReviewImageGalleryItemClick(Builder builder) {
        this.mediaId = builder.mediaId;
        this.itemIndex = builder.itemIndex;
        this.reviewId = builder.reviewId;
        this.mediaType = builder.mediaType;
        this.productId = builder.productId;

        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Log schema id
     *
     * @return String
     */
    @Override
    public String getId() {
        return "1001";
    }

    /**
     * Log schema version
     *
     * @return String
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /** required Params */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_image_gallery_page");
        mandatoryParams.put("eventName", "click_review_gallery_item");
        mandatoryParams.put("mediaId", mediaId);
        // itemIndex is a boxed Long stored as given. No bounds are checked, so 0L and -1L both
        // reach the map unchanged.
        mandatoryParams.put("itemIndex", itemIndex);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("mediaType", mediaType);
        mandatoryParams.put("productId", productId);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String mediaId;

        private Long itemIndex;

        private String reviewId;

        private String mediaType;

        private String productId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setMediaId(@NonNull String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setItemIndex(@NonNull Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        /**
         * Accepts null explicitly. Calling it with null after a non-null value clears the earlier
         * id before build().
         */
        public Builder setReviewId(@Nullable String reviewId) {
            this.reviewId = reviewId;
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

        /**
         * Stores into the builder's map, where a repeated key keeps the last value. The
         * constructor copies this map, so extras added after build() are not seen by that
         * instance.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewImageGalleryItemClick build() {
            return new ReviewImageGalleryItemClick(this);
        }
    }
}
