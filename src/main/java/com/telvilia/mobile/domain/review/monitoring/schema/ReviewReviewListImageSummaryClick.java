/*
 * Builds the log record for a summary click event in which the caller supplies domain and
 * pageName, so only logCategory, logType and eventName are constants here. Seven values flow from
 * the Builder setters through the private constructor into fields. getMandatory then writes them
 * under keys of the same names, and extras pass separately through putExtra and getExtra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListImageSummaryClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Both domain and pageName come from the Builder, so unlike most records in this package they
     * can differ from one instance to the next.
     */
    private String domain;
    private String pageName;
    private String productId;
    private String reviewType;
    private Long vendorItemId;
    private String sdpVisitKey;
    private Long catecode2;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "933";
    }

    @Override
    public Map getMandatory() {
        // If setDomain was never called, this entry is null, because nothing supplies a default
        // value.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_review_list_image_summary");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        // vendorItemId and catecode2 are boxed Long values, so a missing one is logged as null
        // rather than 0.
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("catecode2", catecode2);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * Each field is copied by hand. A new Builder field must also be assigned here and put in
     * getMandatory, or it never reaches the log.
     */
    private ReviewReviewListImageSummaryClick(Builder builder) {
        domain = Builder.getDomain(builder);
        pageName = Builder.getPageName(builder);
        productId = Builder.getProductId(builder);
        reviewType = Builder.getReviewType(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        sdpVisitKey = Builder.getSdpVisitKey(builder);
        catecode2 = Builder.getCatecode2(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Holds values until build(). Because the constructor copies rather than keeps this object,
     * reusing the Builder later does not change instances that were already built.
     */
    public static final class Builder {
        private String domain;
        private String pageName;
        private String productId;
        private String reviewType;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Long catecode2;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getCatecode2(Builder builder) {
            return builder.catecode2;
        }

        static String getDomain(Builder builder) {
            return builder.domain;
        }

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewType(Builder builder) {
            return builder.reviewType;
        }

        static String getSdpVisitKey(Builder builder) {
            return builder.sdpVisitKey;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        public ReviewReviewListImageSummaryClick build() {
            return new ReviewReviewListImageSummaryClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * The setter assigns without checks, so passing null clears an earlier value.
         */
        public Builder setCatecode2(Long catecode2) {
            this.catecode2 = catecode2;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewType(String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
