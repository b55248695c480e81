/*
 * Describes one seller-review chip click on the renewed review-writing page as a logging schema
 * record. Callers fill a Builder through chained setters, and build() hands that builder to the
 * private constructor, which snapshots every field and copies the builder's extra map. The logger
 * then reads getId, getVersion, getMandatory and getExtra, and getMandatory merges fixed event
 * constants with the captured service, vendor, product, question, chip and thumb values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteRenewalSellerReviewChipClick implements SchemaModel {
    private String serviceType;
    private String vendorId;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String question;
    private String chip;
    /**
     * Kept as a String, not a Boolean, and passed to the mandatory map unchanged, so whatever text
     * the caller sets is exactly what gets logged.
     */
    private String isClick;
    private String thumbType;

    /**
     * One map instance per record; getMandatory refills it in place and returns this same instance
     * rather than a copy, so edits a caller makes to the returned map stay in the record.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        // Fixed schema identifier that keeps this event apart from the thumb-click record, which
        // reuses most of the same fields.
        return "4570";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads the builder once, so later setter calls on the same builder do not change this record;
     * putAll is a shallow copy, giving separate maps that still share any mutable values.
     */
    private ReviewWriteRenewalSellerReviewChipClick(final Builder builder) {
        serviceType = builder.serviceType;
        vendorId = builder.vendorId;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        question = builder.question;
        chip = builder.chip;
        isClick = builder.isClick;
        thumbType = builder.thumbType;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters do no validation, so any field left unset stays null and is logged as a null value;
     * each setter returns the builder itself for chaining, and one builder may build several
     * records.
     */
    public static final class Builder {
        private String serviceType;
        private String vendorId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String question;
        private String chip;
        private String isClick;
        private String thumbType;

        private Map extraParams = new HashMap();

        public ReviewWriteRenewalSellerReviewChipClick build() {
            return new ReviewWriteRenewalSellerReviewChipClick(this);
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

        public Builder setQuestion(String question) {
            this.question = question;
            return this;
        }

        public Builder setChip(String chip) {
            this.chip = chip;
            return this;
        }

        public Builder setIsClick(String isClick) {
            this.isClick = isClick;
            return this;
        }

        public Builder setThumbType(String thumbType) {
            this.thumbType = thumbType;
            return this;
        }
    }

    @Override
    public Map getMandatory() {
        // Rewrites all fourteen keys on every call, so repeated calls give the same contents. For
        // example, after setProductId(123L) the map holds productId=123L, while vendorId is still
        // present as a key with a null value if it was never set, since HashMap accepts null
        // values.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_write_renewal_page");
        mandatoryParams.put("eventName", "click_seller_review_chip");
        mandatoryParams.put("serviceType", serviceType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("question", question);
        mandatoryParams.put("chip", chip);
        mandatoryParams.put("isClick", isClick);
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
