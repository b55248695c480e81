/*
 * Logs a delete click on the advanced review write page, keyed by product id. The Builder collects
 * the product id and extras, and build() hands them to a private constructor that copies them.
 * getMandatory() combines the id with the fixed click fields on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteDeleteClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live map, so a caller's additions remain part of this instance's extras.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The map is rewritten on each call, so a caller's change to these keys lasts only until
        // the next call.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_advanced_write_delete");
        // If setProductId was not called, null is stored here without error.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewReviewWriteDeleteClick(final Builder builder) {
        this.productId = builder.productId;
        // This copies the builder's extras, so later builder changes do not reach this instance.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1072";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteDeleteClick build() {
            return new ReviewReviewWriteDeleteClick(this);
        }

        public Builder putExtra(final String key, final Object parameter) {
            this.extraParams.put(key, parameter);
            return this;
        }

        public Builder setProductId(@NonNull final String productId) {
            this.productId = productId;
            return this;
        }
    }
}
