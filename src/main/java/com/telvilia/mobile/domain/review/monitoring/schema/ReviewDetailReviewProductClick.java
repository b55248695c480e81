/*
 * Records a click on the linked product from the review detail page as a SchemaModel. The Builder
 * gathers product, review and vendor item ids plus free-form extras, and build hands the builder
 * to the private constructor, which copies the ids and snapshots the extras. getMandatory then
 * writes the ids next to fixed domain, category, type, page and event keys into a map owned by the
 * instance and returns that map itself.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewProductClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String productId;

    private String reviewId;

    private String vendorItemId;

    private ReviewDetailReviewProductClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;
        this.vendorItemId = builder.vendorItemId;

        // Later putExtra calls on the same builder do not change this instance, because the
        // entries are copied here.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1111";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_detail");
        mandatory.put("eventName", "click_review_link_product");
        mandatory.put("productId", productId);
        mandatory.put("reviewId", reviewId);
        // All three ids are written even when unset, so a consumer sees the key with a null value
        // rather than a missing key.
        mandatory.put("vendorItemId", vendorItemId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String productId;

        private String reviewId;

        private String vendorItemId;

        private Map extra = new HashMap();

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

        public ReviewDetailReviewProductClick build() {
            return new ReviewDetailReviewProductClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
