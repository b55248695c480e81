/*
 * Describes the page-view log event for the seller-review writing page, as a SchemaModel. Builder
 * values are copied into the instance by the private constructor. getMandatory() tags the event as
 * a view of type page and adds the product, vendor and PQR values. It carries no eventName or
 * thumb data, which separates it from the click schemas on the same page.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteSellerReviewPage implements SchemaModel {
    @NonNull private String vendorItemId;
    @NonNull private String productId;
    @NonNull private String sellerType;
    @NonNull private String vendorId;
    @NonNull private Boolean havePqr;

    /**
     * Reused across calls, and the same map is returned each time, so edits by a caller persist in
     * this instance.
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
        // Unlike the click events, this has logCategory "view", logType "page" and no eventName
        // key.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "write_seller_review_page");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("sellerType", sellerType);
        mandatoryParams.put("vendorId", vendorId);
        // The key is spelled "havePQR", while the field is havePqr.
        mandatoryParams.put("havePQR", havePqr);
        return mandatoryParams;
    }

    private ReviewWriteSellerReviewPage(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.sellerType = builder.sellerType;
        this.vendorId = builder.vendorId;
        this.havePqr = builder.havePqr;
        // Copies the builder's extras into this instance's own map rather than sharing the
        // builder's map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1740";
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
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Performs no null checks, so unset required values are sent as null entries.
         */
        public ReviewWriteSellerReviewPage build() {
            return new ReviewWriteSellerReviewPage(this);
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
