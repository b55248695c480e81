/*
 * Captures a tap on the linked product of a review on the review search page, carrying product,
 * review and vendor item IDs. The three setters and putExtra fill a Builder, and build() passes it
 * to the private constructor, which copies each value. getMandatory combines them with fixed
 * domain, page and event keys in one reused map, and getId and getVersion identify the schema the
 * map is sent under.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchProductClick implements SchemaModel {
    @NonNull
    private String productId;
    @NonNull
    private String reviewId;
    // 벤더아이템ID
    @NonNull
    private String vendorItemId;
    /**
     * Each getMandatory call writes eight keys into this map and returns it, so the same instance
     * is shared across calls.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_search_page");
        mandatory.put("eventName", "click_review_link_product");
        mandatory.put("productId", productId);
        mandatory.put("reviewId", reviewId);
        // All three IDs are @NonNull, but build() performs no check, so an unset one lands here as
        // a null value.
        mandatory.put("vendorItemId", vendorItemId);
        return mandatory;
    }

    private ReviewReviewSearchProductClick(Builder builder) {
        productId = builder.productId;
        reviewId = builder.reviewId;
        vendorItemId = builder.vendorItemId;
        // The extras are copied rather than referenced, so putExtra after build() has no effect
        // here.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1062";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private String reviewId;
        private String vendorItemId;
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchProductClick build() {
            return new ReviewReviewSearchProductClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setProductId(@NonNull final String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVendorItemId(@NonNull final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
