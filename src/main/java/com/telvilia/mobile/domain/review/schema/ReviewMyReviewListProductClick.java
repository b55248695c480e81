/*
 * Builds the log event for tapping the linked product of an entry in the my-review list. The
 * Builder gathers product id, vendor item id, review id and extra pairs in any order. build()
 * passes the Builder to the private constructor, which copies the ids and takes a snapshot of the
 * extras. getMandatory() later writes five constants plus the three ids into one reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewListProductClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;
    @NonNull
    private String vendorItemId;
    @NonNull
    private String reviewId;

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
        mandatoryParams.put("pageName", "my_review_list_page");
        mandatoryParams.put("eventName", "click_review_link_product");
        // An id whose setter was never called is stored as a null value under its key, since
        // HashMap accepts nulls, and the key is still present.
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    /**
     * Setter order does not matter, because only the final value of each builder field is read
     * here, once, at build().
     */
    private ReviewMyReviewListProductClick(Builder builder) {
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.reviewId = builder.reviewId;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "954";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private String vendorItemId;
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewMyReviewListProductClick build() {
            return new ReviewMyReviewListProductClick(this);
        }

        /**
         * A repeated key keeps the last value, e.g. putExtra("a", 1) then putExtra("a", 2) leaves
         * a=2. A key such as "reviewId" put here lands only in the extra map and leaves the
         * mandatory one unchanged.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(@NonNull String val) {
            this.productId = val;
            return this;
        }

        public Builder setReviewId(@NonNull String val) {
            this.reviewId = val;
            return this;
        }

        public Builder setVendorItemId(@NonNull String val) {
            this.vendorItemId = val;
            return this;
        }

    }

}
