/*
 * Builds the log event for tapping the title of the product review widget on the sdp page. Vendor
 * item id, product id, rating and extras go through the Builder, and build() copies them into a
 * new object. getMandatory() then adds five constants plus those three values to a map that is
 * reused across calls. Here both vendor item id and rating are annotated as optional.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewProductReviewWidgetTitleTopqrlpClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable
    private String vendorItemId;
    @NonNull
    private String productId;
    /**
     * Unlike the footer event, rating may be null here, and a null rating still produces a
     * "rating" key with a null value.
     */
    @Nullable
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
        mandatoryParams.put("eventName", "click_review_product_review_widget_title_topqrlp");
        // Both optional values keep their keys when null, so after this call the map holds at
        // least eight entries.
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("rating", this.rating);
        return this.mandatoryParams;
    }

    private ReviewProductReviewWidgetTitleTopqrlpClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.rating = builder.rating;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1815";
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

        public ReviewProductReviewWidgetTitleTopqrlpClick build() {
            return new ReviewProductReviewWidgetTitleTopqrlpClick(this);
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
         * Passing null clears a rating set earlier on the same Builder, since the field is simply
         * overwritten.
         */
        public Builder setRating(@Nullable Double val) {
            this.rating = val;
            return this;
        }

        public Builder setVendorItemId(@Nullable String val) {
            this.vendorItemId = val;
            return this;
        }

    }

}
