/*
 * Describes a page-view record, with logCategory "view" and logType "page", for the advanced
 * review-write page, carrying a product id. Unlike the click records, its mandatory map has no
 * eventName key. The Builder collects the id, and the private constructor copies it.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 작성 페이지 진입
 */
public final class ReviewReviewWritePageView implements SchemaModel {

    /**
     * Holds whatever the builder had; if setProductId was not called, null is written under
     * "productId".
     */
    @NonNull
    private String productId;

    public static Builder builder() {
        return new Builder();
    }

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Refills the same map on every call with four fixed entries plus productId.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1065";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWritePageView(Builder builder) {
        // Also copies the builder's extras map, which has nothing in it unless entries were put
        // there.
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWritePageView build() {
            return new ReviewReviewWritePageView(this);
        }

        private String productId;

        /**
         * The Builder returns itself so that calls can be chained before build().
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

    }
}
