/*
 * Describes one click event on the reviewer page that carries a review id, a product id, a rank
 * and a total count. The Builder collects values and extras, the private constructor copies all
 * four fields and the extras, and getMandatory() adds these four to the fixed event fields in a
 * map held per instance.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 도움이 돼요 부정표현 클릭 이벤트
 */
public final class ReviewReviewerListUsefulNegativeClick implements SchemaModel {

    /**
     * Both ids come only from builder setters; if one was not set it is null and is still written
     * under its key.
     */
    @NonNull
    private String reviewId;
    @NonNull
    private String productId;
    /**
     * Both Long fields are copied from the builder; a null value is still put into the mandatory
     * map as a key with a null value rather than left out.
     */
    @Nullable
    private Long rank;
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
        // Each call refills the same map, so the result always has nine keys and is the same live
        // object every time.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_reviewer_page");
        mandatoryParams.put("eventName", "click_reviewer_list_useful_negative");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("totalElements", totalElements);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1020";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies field by field, so assigning the builder's fields after build() leaves this instance
     * unchanged.
     */
    private ReviewReviewerListUsefulNegativeClick(Builder builder) {
        reviewId = builder.reviewId;
        productId = builder.productId;
        rank = builder.rank;
        totalElements = builder.totalElements;
        // putAll copies the extras' entries, not the map itself.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewerListUsefulNegativeClick build() {
            return new ReviewReviewerListUsefulNegativeClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        /**
         * Fields default to null until a setter assigns them.
         */
        private String reviewId;
        private String productId;
        private Long rank;
        private Long totalElements;

        /**
         * Setters return the same Builder so that calls can be chained in any order before
         * build().
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

    }
}
