/*
 * Records a click that carries item, product and vendor ids, a seller rating and a filter string,
 * tagged with its own page and event names. Builder setters fill private fields, and build() hands
 * the builder to the private constructor, which copies the five values and the extras.
 * getMandatory then publishes them next to five constant keys.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSrlpFilterClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String vendorItemId;

    @NonNull
    private String productId;

    @NonNull
    private String vendorId;

    @NonNull
    private Double sellerRating;

    @NonNull
    private String filter;

    /**
     * Constant keys go in first and field values after. Every key is distinct, so the order does
     * not change the result, and the returned map holds ten entries after any call, null-valued
     * ones included.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_srlp_filter");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("sellerRating", sellerRating);
        mandatoryParams.put("filter", filter);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * This is the only place the fields are set, and it reads the builder once. Building twice
     * from one builder gives two independent instances, each with its own extras map.
     */
    private ReviewSrlpFilterClick(Builder builder) {
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        vendorId = builder.vendorId;
        sellerRating = builder.sellerRating;
        filter = builder.filter;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1817";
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

        private String filter;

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
         * The filter string is passed through unchanged; nothing here limits it to a known set of
         * values.
         */
        public Builder setFilter(@NonNull String filter) {
            this.filter = filter;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewSrlpFilterClick build() {
            return new ReviewSrlpFilterClick(this);
        }
    }
}
