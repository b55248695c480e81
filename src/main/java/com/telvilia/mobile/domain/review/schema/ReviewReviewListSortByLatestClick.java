/*
 * Represents a click on the sort-by-latest option of the review list. Values flow from the Builder
 * setters and putExtra through build() into the private constructor. getMandatory then pairs the
 * product id and review type with five constant keys, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListSortByLatestClick implements SchemaModel {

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

        /**
         * Creates a fresh instance from the builder's current values each time, so the builder may
         * be reused. An unset field yields null.
         */
        public ReviewReviewListSortByLatestClick build() {
            return new ReviewReviewListSortByLatestClick(this);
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
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_sort_by_latest");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListSortByLatestClick(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        // putAll copies the entries, so this instance's extras map is independent of the builder's
        // map. The values themselves are shared references, so a mutable extra value can still
        // change.
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "941";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
