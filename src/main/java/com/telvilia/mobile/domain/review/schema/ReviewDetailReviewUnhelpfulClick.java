/*
 * Describes a click on the unhelpful control in the review detail page. The Builder collects
 * product and review ids plus extras, and build() passes them to the private constructor, which
 * copies them. getMandatory() emits the two ids with five constant keys, seven entries in all.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewUnhelpfulClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull private String productId;
    @NonNull private String reviewId;

    // The extras are copied with putAll, so this object keeps them as they were at build() time,
    // whatever the builder does afterward.
    private ReviewDetailReviewUnhelpfulClick(Builder builder) {
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;

        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Log schema id
     *
     * @return String
     */
    @Override
    public String getId() {
        return "1033";
    }

    /**
     * Log schema version
     *
     * @return String
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /** required Params */
    @Override
    public Map<String, Object> getMandatory() {
        // Writes into the same field map on every call and returns it. Entries a caller adds to
        // the returned map persist into the next call, while the seven keys here are rewritten
        // each time.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "click_review_new_detail_unhelpful");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewId", reviewId);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String productId;

        private String reviewId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        /**
         * Calling this twice with the same key keeps the later value, e.g. ("k", "a") then ("k",
         * "b") leaves k=b.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewDetailReviewUnhelpfulClick build() {
            return new ReviewDetailReviewUnhelpfulClick(this);
        }
    }
}
