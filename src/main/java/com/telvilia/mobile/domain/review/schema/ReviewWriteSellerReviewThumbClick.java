/*
 * Describes the log event for choosing a thumb rating on the seller-review writing page. It
 * carries the same product, vendor and PQR fields as the page-view schema, plus the chosen
 * thumbType. Builder values are copied once at build(), and getMandatory() then combines them with
 * the fixed domain, page and eventName keys. Extras added through putExtra are copied and exposed
 * unchanged by getExtra().
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteSellerReviewThumbClick implements SchemaModel {
    @NonNull private String vendorItemId;
    @NonNull private String productId;
    @NonNull private String sellerType;
    @NonNull private String vendorId;
    @NonNull private Boolean havePqr;
    @NonNull private String thumbType;

    /**
     * Overwritten with identical values on each getMandatory() call and returned by reference.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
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
        // The event is distinguished from the done click by the eventName value. The keys before
        // it are shared with that schema.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_seller_review_page");
        mandatoryParams.put("eventName", "click_write_seller_review_thumb");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("sellerType", sellerType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("havePQR", havePqr);
        // thumbType is the only value this event adds over the page-view schema. A null value is
        // stored as a null entry, not omitted.
        mandatoryParams.put("thumbType", thumbType);
        return mandatoryParams;
    }

    private ReviewWriteSellerReviewThumbClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.sellerType = builder.sellerType;
        this.vendorId = builder.vendorId;
        this.havePqr = builder.havePqr;
        this.thumbType = builder.thumbType;
        // The copy keeps this instance unaffected by later putExtra calls on the builder.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1741";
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
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each call creates a new instance from the builder's current values. Nothing is
         * validated.
         */
        public ReviewWriteSellerReviewThumbClick build() {
            return new ReviewWriteSellerReviewThumbClick(this);
        }

        /**
         * A repeated key overwrites the previous value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setHavePqr(@NonNull Boolean havePqr) {
            this.havePqr = havePqr;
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
