/*
 * Logs a press of the cancel button in the delete prompt of the review-writing product list as
 * event "945", version "1". The Builder collects a product id and extras, and build() copies them
 * into a new event. That event's getMandatory adds fixed review, event, click, page and event-name
 * values to the id.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰작성 상품목록 리스트삭제 -> 취소버튼
 */
public final class ReviewAddReviewListProductDeleteCancelClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "945";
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
        // The map is reused across calls, so each call rewrites the same keys with the same values
        // plus the current product id.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "add_review_list_page");
        mandatoryParams.put("eventName", "click_review_delete_reviewable_product_negative");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewAddReviewListProductDeleteCancelClick(Builder builder) {
        // Reads the builder's field once, at build time, so later setProductId calls on the same
        // builder do not change this event.
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewAddReviewListProductDeleteCancelClick build() {
            return new ReviewAddReviewListProductDeleteCancelClick(this);
        }

        public Builder putExtra(String key, Object value) {
            // A repeated key keeps only the last value put, because HashMap.put replaces the
            // earlier mapping.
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
