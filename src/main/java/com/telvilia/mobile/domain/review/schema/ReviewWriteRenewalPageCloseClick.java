/*
 * Records a click on review_write_renewal_page, with eventName
 * click_review_write_renewal_page_close, as a SchemaModel. Values travel from Builder setters
 * through build() into private fields. getMandatory() then combines them with five fixed tags,
 * including logCategory event and logType click. The fields and flow match the page-view record
 * for this page; only the tags and identifier differ.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class ReviewWriteRenewalPageCloseClick implements SchemaModel {

    public static final class Builder {
        private String serviceType;
        private String vendorId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each call builds a separate instance from the builder's current state. Changing the
         * builder afterwards does not alter the fields of instances already built.
         */
        public ReviewWriteRenewalPageCloseClick build() {
            return new ReviewWriteRenewalPageCloseClick(this);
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
     * Filled on each getMandatory() call rather than in the constructor, and the same object is
     * returned every time.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Returns the instance's own map, so changes made by callers persist.
     */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Returns 10 entries: 5 fixed tags, then serviceType, vendorId, productId, itemId and
     * vendorItemId. Nulls are stored as values, so the count stays 10 whether or not every setter
     * was called.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","review");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","review_write_renewal_page");
        mandatoryParams.put("eventName","click_review_write_renewal_page_close");

        mandatoryParams.put("serviceType", serviceType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    /**
     * Only reachable through build(). Builder extras are copied so the two maps stay separate.
     */
    private ReviewWriteRenewalPageCloseClick(Builder builder) {
        serviceType = builder.serviceType;
        vendorId = builder.vendorId;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Fixed identifier string for this record; getVersion() gives its version.
     */
    @Override
    public String getId() {
        return "4579";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
