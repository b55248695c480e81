/*
 * Builds the analytics payload for a product-rating click on the renewed review write page. A
 * caller fills a Builder through chained setters, then calls build() to copy those values into the
 * new instance's private fields. getMandatory merges five fixed event keys with the five product
 * and vendor identifiers and the rating. getId and getVersion return constant strings.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성페이지 - 상품 리뷰 별점 클릭
 *
 */
public final class ReviewWriteRenewalProductReviewRatingClick implements SchemaModel {
    /**
     * There is one map per instance. Every getMandatory call writes into it and returns this same
     * object, so all callers share it and can change it.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "4573";
    }

    /**
     * Rewrites the same keys on each call, so repeated calls give the same contents. A field never
     * set on the builder is not left out; it is stored under its key as a null value, which
     * HashMap accepts.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_write_renewal_page");
        mandatory.put("eventName", "click_product_review_rating");

        mandatory.put("serviceType", serviceType);
        mandatory.put("vendorId", vendorId);
        mandatory.put("productId", productId);
        mandatory.put("itemId", itemId);
        mandatory.put("vendorItemId", vendorItemId);

        mandatory.put("rating", rating);


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String serviceType; // 서비스 종류
        private String vendorId; // 판매자 ID
        private Long productId; // 노출 상품 ID
        private Long itemId; // 아이템 ID
        private Long vendorItemId; // 벤더 아이템 ID
        private Long rating; // 만족도
        private Map<String, Object> extra = new HashMap<>();


        /**
         * Does not check that every field was set. Each call makes a new instance from the
         * builder's current values, so the builder can be reused and later setter calls don't
         * change instances already built.
         */
        public ReviewWriteRenewalProductReviewRatingClick build() {
            return new ReviewWriteRenewalProductReviewRatingClick(this);
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRating(@NonNull Long rating) {
            this.rating = rating;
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

    /**
     * Copies the builder values field by field. The builder's extra entries go into this
     * instance's own map, so the two maps are separate after construction.
     */
    private ReviewWriteRenewalProductReviewRatingClick(final Builder builder) {
        this.serviceType = builder.serviceType;
        this.vendorId = builder.vendorId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;

        this.rating = builder.rating;


        this.extra.putAll(builder.extra);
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
     * Like the other fields, this is assigned only in the constructor. The rating is sent as a
     * Long with no range check here.
     */
    @NonNull private Long rating;
}
