/*
 * Builds the log event for tapping the footer of the product review widget on the sdp page. The
 * Builder gathers vendor item id, product id, rating and extras, and build() copies them into a
 * new object. getMandatory() writes five constants plus those three values into one reused map.
 * The annotations mark vendor item id as optional and the other two as required, but the
 * constructor stores whatever was set.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewProductReviewWidgetFooterTopqrlpClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * When null, getMandatory still adds the "vendorItemId" key mapped to null, so a reader of the
     * map sees containsKey true with a null value.
     */
    @Nullable
    private String vendorItemId;
    @NonNull
    private String productId;
    @NonNull
    private Double rating;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_product_review_widget_footer_topqrlp");
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("productId", this.productId);
        // The rating stays a boxed Double in the map rather than text, so setRating(4.5) stores
        // 4.5 and it is put here unchanged.
        mandatoryParams.put("rating", this.rating);
        return this.mandatoryParams;
    }

    private ReviewProductReviewWidgetFooterTopqrlpClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.rating = builder.rating;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1816";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String vendorItemId;
        private String productId;
        private Double rating;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewProductReviewWidgetFooterTopqrlpClick build() {
            return new ReviewProductReviewWidgetFooterTopqrlpClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(@NonNull String val) {
            this.productId = val;
            return this;
        }

        /**
         * Takes a boxed Double, so a plain double argument is autoboxed at the call site.
         */
        public Builder setRating(@NonNull Double val) {
            this.rating = val;
            return this;
        }

        public Builder setVendorItemId(@Nullable String val) {
            this.vendorItemId = val;
            return this;
        }

    }

}
