/*
 * Records a click that carries item, product and vendor ids and a seller rating, laid out as one
 * map of fixed and per-instance keys and a separate map of extras. Values flow one way: Builder
 * setters, then build(), then the private constructor that copies them, then getMandatory, which
 * places them under keys named like the fields. No step checks a value, so a field that was never
 * set reaches the map as a null entry, which HashMap accepts.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSellerReviewWidgetTitleTosrlpClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String vendorItemId;

    @NonNull
    private String productId;

    @NonNull
    private String vendorId;

    /**
     * sellerRating is a boxed Double, so it enters the map as a Double object; for example, a
     * rating of 4.5 is stored as 4.5 under "sellerRating", not as text.
     */
    @NonNull
    private Double sellerRating;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_seller_review_widget_title_tosrlp");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("sellerRating", sellerRating);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewSellerReviewWidgetTitleTosrlpClick(Builder builder) {
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        vendorId = builder.vendorId;
        sellerRating = builder.sellerRating;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1814";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String vendorItemId;

        private String productId;

        private String vendorId;

        private Double sellerRating;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setSellerRating(@NonNull Double sellerRating) {
            this.sellerRating = sellerRating;
            return this;
        }

        /**
         * A repeated key replaces the earlier value. The extras stay in their own map and are
         * never merged into getMandatory's map, so a key such as "domain" here does not override
         * the fixed one.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewSellerReviewWidgetTitleTosrlpClick build() {
            return new ReviewSellerReviewWidgetTitleTosrlpClick(this);
        }
    }
}
