/*
 * Describes one seller-review thumb click on the renewed review-writing page as a logging schema
 * record, a narrower sibling of the chip-click record with only service, vendor, product, item and
 * thumb fields. A chained Builder collects the values, build() passes it to the private
 * constructor, which snapshots them and copies the builder's extras, and the logger reads the id,
 * version, mandatory map and extra map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteRenewalSellerReviewThumbClick implements SchemaModel {
    private String serviceType;
    private String vendorId;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String thumbType;

    /**
     * Filled by getMandatory and returned as the same instance on each call rather than as a copy.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "4569";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Snapshot of the builder at build time; the extras are copied with putAll so later builder
     * changes do not leak into this record.
     */
    private ReviewWriteRenewalSellerReviewThumbClick(final Builder builder) {
        serviceType = builder.serviceType;
        vendorId = builder.vendorId;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        thumbType = builder.thumbType;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters accept null and check nothing; unset fields surface as null entries in the mandatory
     * map.
     */
    public static final class Builder {
        private String serviceType;
        private String vendorId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String thumbType;

        private Map extraParams = new HashMap();

        public ReviewWriteRenewalSellerReviewThumbClick build() {
            return new ReviewWriteRenewalSellerReviewThumbClick(this);
        }

        public Builder setServiceType (String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setVendorId (String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setProductId (Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId (Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId (Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setThumbType(String thumbType) {
            this.thumbType = thumbType;
            return this;
        }
    }

    @Override
    public Map getMandatory() {
        // Each call overwrites the same eleven keys, so the result is stable across calls. With
        // setThumbType never called, thumbType still appears as a key with a null value.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_write_renewal_page");
        mandatoryParams.put("eventName", "click_seller_review_thumb");
        mandatoryParams.put("serviceType", serviceType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("thumbType", thumbType);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
