/*
 * Builds the impression log record shown for an incomplete review on the review write renewal
 * page, as a SchemaModel. A caller gets a Builder from newBuilder, sets up to five fields and any
 * extras, then calls build, whose private constructor copies them through static accessors.
 * getMandatory fills a reused map with five fixed entries, with "impression" as both category and
 * type, plus one entry per field.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 모니터링 - 리뷰쓰기 > 리뉴얼페이지
 * 작성 미완료 리뷰 노출 로그 (ID:4581)
 */
public final class ReviewWriteRenewalPageIncompleteImpression implements SchemaModel {

    /**
     * Reused: each getMandatory call overwrites the same ten keys and returns this map itself.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();


    /**
     * The product, item and vendor item ids are Long here, while the vendor id is a String.
     */
    private String serviceType;
    private String vendorId;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4581";
    }

    /**
     * Unset fields still appear as keys: with only setVendorId set, the map has 10 entries,
     * "vendorId" holding that string and four field keys mapped to null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "review_write_renewal_page");
        mandatory.put("eventName", "impression_review_write_incomplete");
        mandatory.put("serviceType", this.serviceType);
        mandatory.put("vendorId", this.vendorId);
        mandatory.put("productId", this.productId);
        mandatory.put("itemId", this.itemId);
        mandatory.put("vendorItemId", this.vendorItemId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Extras are copied with putAll, so later putExtra calls on the builder do not reach this
     * record.
     */
    private ReviewWriteRenewalPageIncompleteImpression(final Builder builder) {
        serviceType = Builder.getServiceType(builder);
        vendorId = Builder.getVendorId(builder);
        productId = Builder.getProductId(builder);
        itemId = Builder.getItemId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String serviceType;
        private String vendorId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;

        /**
         * Kept apart from the mandatory entries; an extra key equal to a mandatory key name does
         * not replace it.
         */
        private Map extra = new HashMap();

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static Long getItemId(final Builder builder) {
            return builder.itemId;
        }

        static Long getProductId(final Builder builder) {
            return builder.productId;
        }

        static String getServiceType(final Builder builder) {
            return builder.serviceType;
        }

        static String getVendorId(final Builder builder) {
            return builder.vendorId;
        }

        static Long getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        public ReviewWriteRenewalPageIncompleteImpression build() {
            return new ReviewWriteRenewalPageIncompleteImpression(this);
        }

        /**
         * Setters store the value unchecked, null included; a later call for the same field
         * replaces the earlier one, and each returns this Builder so calls chain.
         */
        public Builder setItemId(final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setServiceType(final String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setVendorId(final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setVendorItemId(final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
