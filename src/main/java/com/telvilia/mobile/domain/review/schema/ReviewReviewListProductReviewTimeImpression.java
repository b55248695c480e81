/*
 * Builds an impression record for the review list page that carries product and vendor ids, a
 * rating, a review count and a duration. Values flow from the Builder setters through build() into
 * the private constructor. They leave through getMandatory, which adds five constant keys, and
 * through getExtra, which returns the extras map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListProductReviewTimeImpression implements SchemaModel {

    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String vendorId;
    /**
     * This is the only field marked nullable. When it is unset or set to null, getMandatory still
     * emits a rating key whose value is null.
     */
    @Nullable
    private Double rating;
    @NonNull
    private Long numOfReview;
    @NonNull
    private Long duration;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String vendorId;
        private Double rating;
        private Long numOfReview;
        private Long duration;
        private Map<String, Object> extras = new HashMap<>();

        public ReviewReviewListProductReviewTimeImpression build() {
            return new ReviewReviewListProductReviewTimeImpression(this);
        }

        /**
         * The value is stored and emitted as given, with no conversion or range check, so a
         * negative number is logged unchanged.
         */
        public Builder setDuration(@NonNull Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setNumOfReview(@NonNull Long numOfReview) {
            this.numOfReview = numOfReview;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRating(@Nullable Double rating) {
            this.rating = rating;
            return this;
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Fills the map in place on each call, overwriting the same ten keys, so calling twice
        // yields equal content.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "time_rlp_pqr_tab");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("numOfReview", numOfReview);
        mandatoryParams.put("duration", duration);
        return mandatoryParams;
    }

    /**
     * Copies the five values as references. Boxed Long and Double are immutable, so later setter
     * calls on the builder cannot change this instance.
     */
    private ReviewReviewListProductReviewTimeImpression(Builder builder) {
        productId = builder.productId;
        vendorId = builder.vendorId;
        rating = builder.rating;
        numOfReview = builder.numOfReview;
        duration = builder.duration;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "997";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
