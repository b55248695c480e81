/*
 * Logs a usefulness vote on a review in the review search page, with one schema covering both vote
 * directions through the positive flag. Builder setters for the flag, product, review, rank and
 * total count feed build(), whose private constructor copies them along with extras. getMandatory
 * then writes them next to constant page and event keys in one map that every call reuses.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchUsefulClick implements SchemaModel {
    // 좋아요, 별로에요 여부
    @NonNull
    private Boolean positive;
    // 상품 ID
    @NonNull
    private String productId;
    @Nullable
    private Long rank;
    @NonNull
    private String reviewId;
    @Nullable
    private Long totalCount;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_search_page");
        mandatory.put("eventName", "click_review_search_list_useful");
        // The positive field is published under the key isPositive: setPositive(true) yields
        // isPositive true and setPositive(false) yields false.
        mandatory.put("isPositive", positive);
        mandatory.put("productId", productId);
        // rank and totalCount are @Nullable; when unset, their keys are still written with null
        // values.
        mandatory.put("rank", rank);
        mandatory.put("reviewId", reviewId);
        mandatory.put("totalCount", totalCount);
        return mandatory;
    }

    private ReviewReviewSearchUsefulClick(Builder builder) {
        // positive is a boxed Boolean, so an unset flag copies null rather than false, and that
        // null reaches isPositive.
        positive = builder.positive;
        productId = builder.productId;
        rank = builder.rank;
        reviewId = builder.reviewId;
        totalCount = builder.totalCount;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "970";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Boolean positive;
        private String productId;
        private Long rank;
        private String reviewId;
        private Long totalCount;
        private Map<String, Object> extra = new HashMap<>();


        /**
         * No required field is checked, so missing positive, productId or reviewId values pass
         * through as null.
         */
        public ReviewReviewSearchUsefulClick build() {
            return new ReviewReviewSearchUsefulClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setPositive(@NonNull final Boolean positive) {
            this.positive = positive;
            return this;
        }

        public Builder setProductId(@NonNull final String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRank(@Nullable final Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setTotalCount(@Nullable final Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }
    }
}
