/*
 * Builds the log record for a tap on the positive usefulness control of the review list page, with
 * product, review, position and total-count values. Values flow from chained Builder setters
 * through build() into the private constructor, which copies them. getMandatory then combines them
 * with constant page and event keys in one reused map, and getId and getVersion give the fixed
 * schema identity reported with that map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListUsefulPositiveClick implements SchemaModel {
    @NonNull
    private String productId;
    @Nullable
    private Long rank;
    @NonNull
    private String reviewId;
    @NonNull
    private String reviewType;
    @Nullable
    private Long totalCount;
    /**
     * Shared by every getMandatory call, which overwrites its ten keys and hands back the same
     * instance rather than a fresh map.
     */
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
        mandatory.put("pageName", "review_list_renewal_page");
        mandatory.put("eventName", "click_review_list_useful_positive");
        mandatory.put("productId", productId);
        // rank and totalCount are nullable, yet their keys are always written; an unset value
        // appears as a null entry.
        mandatory.put("rank", rank);
        mandatory.put("reviewId", reviewId);
        mandatory.put("reviewType", reviewType);
        mandatory.put("totalCount", totalCount);
        return mandatory;
    }

    private ReviewReviewListUsefulPositiveClick(Builder builder) {
        productId = builder.productId;
        rank = builder.rank;
        reviewId = builder.reviewId;
        reviewType = builder.reviewType;
        totalCount = builder.totalCount;
        // Extra entries are copied here at construction, so the object and its Builder hold
        // separate maps afterwards.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "969";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private String productId;
        private Long rank;
        private String reviewId;
        private String reviewType;
        private Long totalCount;
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewListUsefulPositiveClick build() {
            return new ReviewReviewListUsefulPositiveClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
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

        public Builder setReviewType(@NonNull final String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        public Builder setTotalCount(@Nullable final Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }
    }
}
