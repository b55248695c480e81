/*
 * Describes one click event on the reviewer page that carries a review id, a rank, a product id
 * and a total count. The Builder collects values and extras, the private constructor copies them,
 * and getMandatory() merges all four with the fixed event fields in a map held by the instance.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 도움이 돼요 긍정표현 클릭 이벤트
 */
public final class ReviewReviewerListUsefulPositiveClick implements SchemaModel {

    /**
     * Only reviewId is marked non-null here; productId, rank and totalElements are marked
     * nullable, and any null is still written under its key.
     */
    @NonNull
    private String reviewId;
    @Nullable
    private Long rank;
    @Nullable
    private String productId;
    @Nullable
    private Long totalElements;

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
        // The same map is refilled on every call, so it always holds the same nine keys and any
        // caller edits to them are undone.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_reviewer_page");
        mandatoryParams.put("eventName", "click_reviewer_list_useful_positive");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("totalElements", totalElements);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1019";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewerListUsefulPositiveClick(Builder builder) {
        // Values are copied from the builder, so changes to the Builder after build() do not reach
        // this instance.
        reviewId = builder.reviewId;
        rank = builder.rank;
        productId = builder.productId;
        totalElements = builder.totalElements;
        // putAll copies the entries, so one Builder can build several instances with separate
        // extras.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewerListUsefulPositiveClick build() {
            return new ReviewReviewerListUsefulPositiveClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        /**
         * Each field stays null until a setter assigns it.
         */
        private String reviewId;
        private Long rank;
        private String productId;
        private Long totalElements;

        /**
         * Accepts null, matching the nullable productId field, and returns the Builder for
         * chaining.
         */
        public Builder setProductId(@Nullable String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

    }
}
