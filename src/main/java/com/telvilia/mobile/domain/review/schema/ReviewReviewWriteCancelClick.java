/*
 * Logs a cancel click on the advanced review write page, identified by product id rather than
 * review id. The Builder holds the product id and extras until build() copies them. getMandatory()
 * then emits them with the fixed click fields on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteCancelClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // The internal map is returned directly, so a caller's additions persist on this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The map is refilled each call, restoring these six keys even if a caller changed them
        // before.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_advanced_write_cancel");
        // If setProductId was never called, this entry is null; the @NonNull annotation is not
        // checked.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewReviewWriteCancelClick(final Builder builder) {
        this.productId = builder.productId;
        // putAll takes a snapshot, so putExtra on the builder after build() leaves this instance
        // alone.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1071";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteCancelClick build() {
            return new ReviewReviewWriteCancelClick(this);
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
