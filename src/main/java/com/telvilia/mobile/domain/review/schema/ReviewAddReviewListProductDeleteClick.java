/*
 * Logs a click on the delete control of a product in the review-writing product list as event
 * "942", version "1". A Builder gathers the product id and any extra fields, and build() snapshots
 * them. getMandatory later joins that id with fixed values naming the domain, page and event.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰작성 상품목록 -> 리스트삭제 클릭
 */
public final class ReviewAddReviewListProductDeleteClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "942";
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
        mandatoryParams.put("pageName", "add_review_list_page");
        mandatoryParams.put("eventName", "click_review_delete_reviewable_product");
        // Put after the fixed entries; the value is whatever the builder held when build() ran,
        // possibly null.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewAddReviewListProductDeleteClick(Builder builder) {
        productId = builder.productId;
        // putAll copies the mappings, not the values, so the event has its own map but shares any
        // mutable value objects with the builder.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewAddReviewListProductDeleteClick build() {
            return new ReviewAddReviewListProductDeleteClick(this);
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
    }
}
