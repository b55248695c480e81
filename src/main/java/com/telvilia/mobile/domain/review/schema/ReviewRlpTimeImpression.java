/*
 * Builds the RLP duration impression event as a schema model for the logger. The nested Builder
 * gathers vendor, product, rating, review count, duration and review type through chained setters,
 * and build passes itself to the private constructor, which copies those values and the builder's
 * params. getMandatory then merges the copied values with fixed domain, category, type, page and
 * event names into one map, while getExtra returns the separate params map. Setters may be called
 * in any order before build, and nothing checks them, so an unset value reaches the map as null.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * RLP 체류 시간(duration) 정보를 전달하는 로그
 */
public final class ReviewRlpTimeImpression implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * Only this field is marked nullable; a null is kept as a null entry in the mandatory map,
     * since HashMap accepts null values.
     */
    @Nullable
    private String vendorItemId;
    @NonNull
    private String vendorId;
    @NonNull
    private String productId;
    @NonNull
    private Double rating;
    @NonNull
    private Long numOfReview;
    @NonNull
    private Long duration;
    @NonNull
    private String reviewType;

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewRlpTimeImpression(Builder builder) {
        // Values are copied when build runs, so setter calls made on the same Builder afterwards
        // affect only models built later.
        this.vendorItemId = builder.vendorItemId;
        this.vendorId = builder.vendorId;
        this.productId = builder.productId;
        this.rating = builder.rating;
        this.numOfReview = builder.numOfReview;
        this.duration = builder.duration;
        this.reviewType = builder.reviewType;

        // builder 를 통해 추가된 필드를 저장한다.
        this.extraFields.putAll(builder.params);
    }

    /**
     * Builder 객체를 생성 한다.
     *
     * @return 생성된 Builder 객체
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call writes all twelve keys again into the same map and returns that map itself, so
        // repeated calls overwrite entries instead of adding new ones, and the caller holds the
        // live map, not a copy.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "review_list_renewal_page");
        mandatoryFields.put("eventName", "time_review_rlp");
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("vendorId", vendorId);
        mandatoryFields.put("productId", productId);
        // rating is a boxed Double, and numOfReview and duration are boxed Long, so the map holds
        // number objects; a skipped setter leaves null here.
        mandatoryFields.put("rating", rating);
        mandatoryFields.put("numOfReview", numOfReview);
        mandatoryFields.put("duration", duration);
        mandatoryFields.put("reviewType", reviewType);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        // The id and version are fixed strings, identical for every instance of this schema.
        return "1818";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String vendorItemId;
        private String vendorId;
        private String productId;
        private Double rating;
        private Long numOfReview;
        private Long duration;
        private String reviewType;
        private Map<String, Object> params = new HashMap<>();

        /**
         * Each setter returns the same Builder for chaining; calling one twice keeps the last
         * value.
         */
        public Builder setDuration(@NonNull final Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setNumOfReview(@NonNull final Long numOfReview) {
            this.numOfReview = numOfReview;
            return this;
        }

        public Builder setProductId(@NonNull final String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRating(@NonNull final Double rating) {
            this.rating = rating;
            return this;
        }

        public Builder setReviewType(@NonNull final String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        public Builder setVendorId(@NonNull final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setVendorItemId(@Nullable final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public ReviewRlpTimeImpression build() {
            ReviewRlpTimeImpression model = new ReviewRlpTimeImpression(this);
            return model;
        }
    }
}
