/*
 * Captures a page view of review_write_renewal_page as a SchemaModel record. Builder setters
 * gather five identifiers, build() copies them into a new instance, and getMandatory() returns
 * them with four fixed tags. No eventName is written, which sets this view apart from the click
 * and impression records of the same page.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class ReviewWriteRenewalPage implements SchemaModel {

    /**
     * Each setter stores its argument as given and returns this. Nothing checks for null, so an
     * identifier that is never set becomes a null map value.
     */
    public static final class Builder {
        private String serviceType;
        private String vendorId;
        /**
         * The product, item and vendor-item identifiers are Long here, while vendorId is a String.
         * The write_product_review_page records store productId and vendorItemId as String
         * instead.
         */
        private Long productId;
        private Long itemId;
        private Long vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewWriteRenewalPage build() {
            return new ReviewWriteRenewalPage(this);
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;

            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;

            return this;
        }

        public Builder setServiceType(@NonNull String serviceType) {
            this.serviceType = serviceType;

            return this;
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;

            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;

            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    private String serviceType;
    @NonNull
    private String vendorId;
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;

    /**
     * Shared across calls: getMandatory() refills and returns this one map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Yields 9 entries: 4 tags plus 5 identifiers. The result is the same map object each time, so
     * a caller holding an earlier result sees the values rewritten by the next call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","review");
        mandatoryParams.put("logCategory","view");
        mandatoryParams.put("logType","page");
        mandatoryParams.put("pageName","review_write_renewal_page");

        mandatoryParams.put("serviceType", serviceType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    /**
     * Reads each builder field once. Copying the extras keeps this instance independent of later
     * changes to the builder's map.
     */
    private ReviewWriteRenewalPage(Builder builder) {
        serviceType = builder.serviceType;
        vendorId = builder.vendorId;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Constant identifier; getVersion() gives the version that goes with it.
     */
    @Override
    public String getId() {
        return "4568";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
