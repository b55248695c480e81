/*
 * Describes the log event for a tap on the done control of the seller-review writing page, as a
 * SchemaModel handed to the logger. Callers fill a Builder, and build() copies its values into an
 * immutable-by-API instance. getMandatory() merges fixed routing keys with the captured field
 * values, and getExtra() returns the free-form pairs copied from the builder. The id and version
 * are constants that do not vary per instance.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteSellerReviewDoneClick implements SchemaModel {
    @NonNull private String vendorItemId;
    @NonNull private String productId;
    @NonNull private String sellerType;
    @NonNull private String vendorId;
    @NonNull private Boolean havePqr;
    @NonNull private String thumbType;
    @Nullable private String thumbDownReason;
    @Nullable private Long commentLength;
    @Nullable private Long numOfImage;

    /**
     * Refilled on every getMandatory() call and returned as the same map instance, so a caller
     * that edits the returned map edits this object's state. Because the fields never change after
     * construction, repeated calls yield the same contents.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Filled once by the constructor from the builder's extras and returned directly by
     * getExtra().
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The fixed keys go in first, then the per-instance values. The optional thumbDownReason,
        // commentLength and numOfImage are put even when null, so those keys are present with a
        // null value rather than absent.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_seller_review_page");
        mandatoryParams.put("eventName", "click_write_seller_review_done");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("sellerType", sellerType);
        mandatoryParams.put("vendorId", vendorId);
        // The key is spelled "havePQR", unlike the field, and consumers read this exact spelling.
        mandatoryParams.put("havePQR", havePqr);
        mandatoryParams.put("thumbType", thumbType);
        mandatoryParams.put("thumbDownReason", thumbDownReason);
        mandatoryParams.put("commentLength", commentLength);
        mandatoryParams.put("numOfImage", numOfImage);
        return mandatoryParams;
    }

    private ReviewWriteSellerReviewDoneClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.sellerType = builder.sellerType;
        this.vendorId = builder.vendorId;
        this.havePqr = builder.havePqr;
        this.thumbType = builder.thumbType;
        this.thumbDownReason = builder.thumbDownReason;
        this.commentLength = builder.commentLength;
        this.numOfImage = builder.numOfImage;
        // putAll copies the entries into this instance's own map, so putExtra calls made on the
        // builder after build() do not reach an already built event.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1743";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String vendorItemId;
        private String productId;
        private String sellerType;
        private String vendorId;
        private Boolean havePqr;
        private String thumbType;
        private String thumbDownReason;
        private Long commentLength;
        private Long numOfImage;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewWriteSellerReviewDoneClick build() {
            return new ReviewWriteSellerReviewDoneClick(this);
        }

        /**
         * A repeated key replaces the earlier value. Extras travel separately from the mandatory
         * map.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setCommentLength(@Nullable Long commentLength) {
            this.commentLength = commentLength;
            return this;
        }

        public Builder setHavePqr(@NonNull Boolean havePqr) {
            this.havePqr = havePqr;
            return this;
        }

        public Builder setNumOfImage(@Nullable Long numOfImage) {
            this.numOfImage = numOfImage;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSellerType(@NonNull String sellerType) {
            this.sellerType = sellerType;
            return this;
        }

        public Builder setThumbDownReason(@Nullable String thumbDownReason) {
            this.thumbDownReason = thumbDownReason;
            return this;
        }

        public Builder setThumbType(@NonNull String thumbType) {
            this.thumbType = thumbType;
            return this;
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
