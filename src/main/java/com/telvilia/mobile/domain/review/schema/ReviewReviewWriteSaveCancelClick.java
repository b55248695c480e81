/*
 * Describes one click event on the advanced review-write page, tagged with a product id. The
 * Builder gathers the id and optional extras, the private constructor copies them, and
 * getMandatory() combines the id with the fixed event fields in a map held per instance.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성중인 리뷰 임시저장 확인 레이어팝업을 취소하는 경우
 */
public final class ReviewReviewWriteSaveCancelClick implements SchemaModel {

    /**
     * Assigned only in the constructor from the builder; it is null when setProductId was skipped,
     * and getMandatory() writes it under "productId" in that case too.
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
        // Each call overwrites the same keys in one map and returns that live map, so repeated
        // calls never grow it.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_advanced_write_temp_save_cancel");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1070";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteSaveCancelClick(Builder builder) {
        // putAll copies the extras, so later builder changes do not leak into this instance.
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteSaveCancelClick build() {
            return new ReviewReviewWriteSaveCancelClick(this);
        }

        /**
         * A duplicate key replaces the earlier value.
         */
        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        private String productId;

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

    }
}
