/*
 * Describes an impression logged when a review in the review detail page is read. The Builder
 * collects four strings (product, vendor item and review ids, and the review type), a Double
 * rating and three Long counts: comment length, attachment count and duration. build() passes them
 * to the private constructor, and getMandatory() places them beside five constant keys in one
 * thirteen-entry map. Values reach the map as the boxed objects given, without conversion.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewReadImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull private String productId;
    @NonNull private String vendorItemId;
    @NonNull private String reviewId;
    @NonNull private String reviewType;
    // Boxed types allow null. An unset rating or count stays null rather than falling back to 0 or
    // 0.0, and that null is what the map receives.
    @NonNull private Double rating;
    @NonNull private Long commentLength;
    @NonNull private Long numOfAttachment;
    @NonNull private Long duration;

    // Copies every field from the builder in one step. Later setter calls on the same builder only
    // affect objects built afterward.
    private ReviewDetailReviewReadImpression(Builder builder) {
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.reviewId = builder.reviewId;
        this.reviewType = builder.reviewType;
        this.rating = builder.rating;
        this.commentLength = builder.commentLength;
        this.numOfAttachment = builder.numOfAttachment;
        this.duration = builder.duration;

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
        return "1155";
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
        // Builds the thirteen entries in place on the shared field and returns that same map.
        // Example: with rating 4.5, commentLength 120L, numOfAttachment 2L and duration 3000L, the
        // map holds Double 4.5 and Long 120, 2 and 3000. These sit beside domain=review,
        // logCategory=impression, logType=impression and pageName=review_detail.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "impression_review_reviewitem_read");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("commentLength", commentLength);
        mandatoryParams.put("numOfAttachment", numOfAttachment);
        mandatoryParams.put("duration", duration);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String productId;

        private String vendorItemId;

        private String reviewId;

        private String reviewType;

        private Double rating;

        private Long commentLength;

        private Long numOfAttachment;

        private Long duration;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        /**
         * The Double is stored as given. No range check is applied, so any value, including NaN,
         * passes through to the map.
         */
        public Builder setRating(@NonNull Double rating) {
            this.rating = rating;
            return this;
        }

        public Builder setCommentLength(@NonNull Long commentLength) {
            this.commentLength = commentLength;
            return this;
        }

        public Builder setNumOfAttachment(@NonNull Long numOfAttachment) {
            this.numOfAttachment = numOfAttachment;
            return this;
        }

        public Builder setDuration(@NonNull Long duration) {
            this.duration = duration;
            return this;
        }

        public ReviewDetailReviewReadImpression build() {
            return new ReviewDetailReviewReadImpression(this);
        }
    }
}
