/*
 * Describes a click on a product in the review-writing product list as a log event with id "940"
 * and version "1". Callers set a product id and any extras on the Builder, call build(), and pass
 * the result on as a SchemaModel. getMandatory then supplies fixed domain, category, type, page
 * and event names plus that product id, and getExtra supplies the extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰작성 상품목록 -> 상품 클릭
 */
public final class ReviewAddReviewListProductClick implements SchemaModel {
    /**
     * Filled in place by each getMandatory call, which puts the same six keys every time, so
     * repeated calls overwrite the entries rather than grow the map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * The annotation is only a lint hint and build() does not check it, so a builder that never
     * called setProductId yields a null "productId" entry, which HashMap accepts.
     */
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "940";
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
        mandatoryParams.put("eventName", "click_review_by_product_info");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewAddReviewListProductClick(Builder builder) {
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewAddReviewListProductClick build() {
            return new ReviewAddReviewListProductClick(this);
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
