/*
 * Builds the log record for a click event on the review list page, carrying the review, product
 * and vendor item identifiers as strings next to the constant entries. A Builder from newBuilder
 * collects those values and any extras. build() copies them into the private constructor's fields,
 * and getMandatory and getExtra expose them to the logger.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListProductClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String reviewId;
    private String productId;
    /**
     * vendorItemId is a String in this event, while the image summary and page-view records use
     * Long, so it is logged here as text.
     */
    private String vendorItemId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "973";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_link_product");
        // Unset identifiers are stored as null values, so all eight keys are always present in the
        // returned map.
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewListProductClick(Builder builder) {
        reviewId = Builder.getReviewId(builder);
        productId = Builder.getProductId(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        // putAll takes a copy of the Builder's extras map, but the value objects inside it are
        // shared, not cloned.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private String productId;
        private String vendorItemId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static String getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        public ReviewReviewListProductClick build() {
            return new ReviewReviewListProductClick(this);
        }

        /**
         * Repeating a key replaces the earlier value; the last putExtra for a key wins.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
