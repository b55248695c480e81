/*
 * Records that a review was shown in the review list, as version "3" of a SchemaModel record with
 * both logCategory and logType set to "impression". The Builder collects six values annotated
 * non-null (timing, review and product ids, position and total) and several nullable descriptors.
 * build passes it to the private constructor, which copies each field and the builder's extras.
 * getMandatory then writes every instance field alongside five constants, so each call leaves
 * seventeen keys in the map, with null for anything left unset.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * The numeric fields are boxed Long, so an unset one stays null rather than defaulting to 0
     * and is logged as null.
     */
    @NonNull
    private Long duration;
    @NonNull
    private String reviewId;
    @NonNull
    private String productId;
    @NonNull
    private Long startAt;
    @NonNull
    private Long rank;
    @NonNull
    private Long totalCount;
    /**
     * These descriptors are held as Strings, so values such as commentLength are logged exactly as
     * the caller formatted them rather than as numbers.
     */
    @Nullable
    private String vendorItemId;
    @Nullable
    private String rating;
    @Nullable
    private String commentLength;
    @Nullable
    private String numOfAttachment;
    @Nullable
    private String reviewType;
    @Nullable
    private Boolean isSeeMore;

    @Override
    public String getId() {
        return "1152";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Field keys match the field names. For example, setRank(3L) with setTotalCount(20L) yields
     * "rank" mapped to 3L and "totalCount" mapped to 20L, next to the constants.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_list");
        mandatoryParams.put("eventName", "review_list_impression");
        mandatoryParams.put("duration", duration);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("startAt", startAt);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("totalCount", totalCount);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("commentLength", commentLength);
        mandatoryParams.put("numOfAttachment", numOfAttachment);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("isSeeMore", isSeeMore);
        return mandatoryParams;
    }

    /**
     * Copies each field by reference and the extras by putAll, so later setter calls on the
     * builder do not change this instance.
     */
    private ReviewReviewListImpression(Builder builder) {
        duration = builder.duration;
        reviewId = builder.reviewId;
        productId = builder.productId;
        startAt = builder.startAt;
        rank = builder.rank;
        totalCount = builder.totalCount;
        vendorItemId = builder.vendorItemId;
        rating = builder.rating;
        commentLength = builder.commentLength;
        numOfAttachment = builder.numOfAttachment;
        reviewType = builder.reviewType;
        isSeeMore = builder.isSeeMore;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * These fields mirror the outer class. None has a default, so build succeeds even when no
     * setter was called.
     */
    public static final class Builder {
        private Long duration;
        private String reviewId;
        private String productId;
        private Long startAt;
        private Long rank;
        private Long totalCount;
        private String vendorItemId;
        private String rating;
        private String commentLength;
        private String numOfAttachment;
        private String reviewType;
        private Boolean isSeeMore;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewListImpression build() {
        return new ReviewReviewListImpression(this);
        }

        /**
         * Each setter overwrites the previous value and returns this builder for chaining. The
         * annotations are not checked when the value is stored.
         */
        public Builder setDuration(@NonNull Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setStartAt(@NonNull Long startAt) {
            this.startAt = startAt;
            return this;
        }

        public Builder setRank(@NonNull Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setTotalCount(@NonNull Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * Passing null here is allowed and produces a null "vendorItemId" entry.
         */
        public Builder setVendorItemId(@Nullable String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setRating(@Nullable String rating) {
            this.rating = rating;
            return this;
        }

        public Builder setCommentLength(@Nullable String commentLength) {
            this.commentLength = commentLength;
            return this;
        }

        public Builder setNumOfAttachment(@Nullable String numOfAttachment) {
            this.numOfAttachment = numOfAttachment;
            return this;
        }

        public Builder setReviewType(@Nullable String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }
}
