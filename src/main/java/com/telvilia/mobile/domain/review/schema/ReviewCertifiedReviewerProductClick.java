/*
 * Logs a click on a full-product trial item on the certified reviewer's page as event "958",
 * version "1". The Builder carries a product id and extras into the event on build(). getMandatory
 * returns that id among constant domain, category, type, page and event-name entries.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 인증탐험가_나의탐험_본품체험 상품 클릭
 */
public final class ReviewCertifiedReviewerProductClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * The annotation is not enforced by build(), so a missing id is logged as a null "productId"
     * value.
     */
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "958";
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
        mandatoryParams.put("pageName", "certified_reviewer_page");
        mandatoryParams.put("eventName", "click_my_coupang_adventurer_product");
        // Written after the constants and read from the field set once at construction.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewCertifiedReviewerProductClick(Builder builder) {
        productId = builder.productId;
        // Copies the mappings, so later putExtra calls on the builder leave this event untouched.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewCertifiedReviewerProductClick build() {
            return new ReviewCertifiedReviewerProductClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * productId
         */
        public Builder setProductId(@NonNull String productId) {
            // A later call replaces an earlier id.
            this.productId = productId;
            return this;
        }
    }
}
