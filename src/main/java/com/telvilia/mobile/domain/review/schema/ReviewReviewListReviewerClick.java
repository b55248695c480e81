/*
 * Produces a click record for a reviewer entry in the review list page, carrying only a product id
 * plus optional extras. The Builder gathers these, and build() passes it to the private
 * constructor. getMandatory combines the id with five constant keys in a map that is reused across
 * calls.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListReviewerClick implements SchemaModel {

    // mandatory parameters
    @NonNull
    private String productId;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private Map<String, Object> extras = new HashMap<>();

        public ReviewReviewListReviewerClick build() {
            return new ReviewReviewListReviewerClick(this);
        }

        /**
         * Extras are kept apart from the mandatory map, so a key such as productId here does not
         * override the mandatory value.
         */
        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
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
        mandatoryParams.put("eventName", "click_review_list_reviewer_click");
        // If setProductId was never called, the key is still written, with a null value.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewReviewListReviewerClick(Builder builder) {
        productId = builder.productId;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "966";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
