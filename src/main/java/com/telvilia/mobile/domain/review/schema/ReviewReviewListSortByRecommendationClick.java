/*
 * Represents a click on the sort-by-recommendation option of the review list. The Builder gathers
 * a product id, a review type and extras, and build() passes it to the private constructor, which
 * copies them. getMandatory reports the two values with five constant keys, and getExtra returns
 * the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListSortByRecommendationClick implements SchemaModel {


    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String reviewType;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Each call returns a new Builder with empty fields and an empty extras map, so builders are
     * not shared.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String reviewType;
        private Map<String, Object> extras = new HashMap<>();

        public ReviewReviewListSortByRecommendationClick build() {
            return new ReviewReviewListSortByRecommendationClick(this);
        }

        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // All keys and values here are constants for this event except the last two, which come
        // from fields fixed at construction. Repeated calls therefore yield equal content.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_sort_by_recommendation");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListSortByRecommendationClick(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        // Takes a snapshot of the builder's extras at build time, and the builder's own map is not
        // kept.
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "943";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
