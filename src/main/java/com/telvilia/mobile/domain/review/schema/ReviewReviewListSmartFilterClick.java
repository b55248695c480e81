/*
 * Represents a click on the smart filter of the review list page. The Builder collects a product
 * id, a review type and extra pairs. build() hands the builder to the private constructor, which
 * copies the two values and takes a snapshot of the extras. getMandatory emits them with five
 * constant keys in a reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListSmartFilterClick implements SchemaModel {

    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String reviewType;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String reviewType;
        private Map<String, Object> extras = new HashMap<>();

        public ReviewReviewListSmartFilterClick build() {
            return new ReviewReviewListSmartFilterClick(this);
        }

        /**
         * Replaces any earlier value for the same key. A null key or value is stored as given,
         * because HashMap accepts both.
         */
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
        // The map is refilled on every call and returned directly, so callers share it. Any edits
        // a caller makes to these seven keys are undone by the next call.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_smart_filter");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListSmartFilterClick(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "956";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
