/*
 * Logs a press of the close button in the delete prompt of the review-writing product list as
 * event "946", version "1". A product id and extras go through the Builder into a new event on
 * build(). getMandatory returns them beside fixed domain, category, type, page and event-name
 * entries.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰작성 상품목록 리스트삭제 -> 닫기버튼
 */
public final class ReviewAddReviewListProductDeleteCloseClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "946";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the internal map itself, so a caller that adds or removes entries changes this
        // event's extras for every later reader.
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
        mandatoryParams.put("eventName", "click_review_delete_reviewable_product_close");
        mandatoryParams.put("productId", productId);
        // Returns the same map instance each call; a reference kept from an earlier call sees any
        // later writes.
        return mandatoryParams;
    }

    private ReviewAddReviewListProductDeleteCloseClick(Builder builder) {
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        /**
         * Never reassigned, so one builder can build several events, and each event gets its own
         * copy of the extras present at that moment.
         */
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewAddReviewListProductDeleteCloseClick build() {
            return new ReviewAddReviewListProductDeleteCloseClick(this);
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
