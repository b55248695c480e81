/*
 * Records an impression on review_write_renewal_page, with eventName
 * impression_review_write_incomplete, as a SchemaModel record. It differs from the click records
 * for this page in setting both logCategory and logType to impression. Builder setters collect
 * five identifiers, build() copies them into a new instance, and getMandatory() emits them after
 * the five fixed tags.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class ReviewWriteRenewalPageIncompleteImpression implements SchemaModel {

    /**
     * Setters assign directly and return this for chaining. No setter validates, so null or
     * missing values pass through to the output map.
     */
    public static final class Builder {
        private String serviceType;
        private String vendorId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Safe to call repeatedly: each call yields a distinct instance with its own extras map,
         * though it shares field references with the builder.
         */
        public ReviewWriteRenewalPageIncompleteImpression build() {
            return new ReviewWriteRenewalPageIncompleteImpression(this);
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
     * Holds the extras copied at construction; getExtra() returns this map directly.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Always 10 keys: the fixed tags come first, then the identifiers. Because each put
     * overwrites, a second call reproduces the same entries in the same map object.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","review");
        mandatoryParams.put("logCategory","impression");
        mandatoryParams.put("logType","impression");
        mandatoryParams.put("pageName","review_write_renewal_page");
        mandatoryParams.put("eventName","impression_review_write_incomplete");

        mandatoryParams.put("serviceType", serviceType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    /**
     * Reads each builder field once. Extras are copied so that later builder changes do not leak
     * into this instance.
     */
    private ReviewWriteRenewalPageIncompleteImpression(Builder builder) {
        serviceType = builder.serviceType;
        vendorId = builder.vendorId;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Constant identifier string; getVersion() supplies its version.
     */
    @Override
    public String getId() {
        return "4581";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
