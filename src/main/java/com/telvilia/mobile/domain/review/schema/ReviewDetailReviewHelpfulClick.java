/*
 * Logs a click on the helpful control on the review detail page as event "1032", version "1",
 * carrying both the product id and the review id. The Builder holds the two ids and extras until
 * build() copies them in. getMandatory then adds both ids to constant domain, category, type, page
 * and event-name entries.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 상세 페이지(new) - 도움됨
 */
public final class ReviewDetailReviewHelpfulClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Neither id is checked by build(); an unset one is written to the mandatory map as a null
     * value.
     */
    @NonNull
    private String productId;
    @NonNull
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1032";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "click_review_new_detail_helpful");
        mandatoryParams.put("productId", productId);
        // The two ids go under separate keys, so passing them in swapped order would log them
        // under the wrong names without any error.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewDetailReviewHelpfulClick(Builder builder) {
        productId = builder.productId;
        reviewId = builder.reviewId;
        // Copied after the ids; extras sit in their own map and cannot replace "productId" or
        // "reviewId".
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;
        private String reviewId;

        public ReviewDetailReviewHelpfulClick build() {
            return new ReviewDetailReviewHelpfulClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * 상품 ID
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 리뷰 ID
         */
        public Builder setReviewId(@NonNull String reviewId) {
            // A later call replaces an earlier review id.
            this.reviewId = reviewId;
            return this;
        }
    }
}
