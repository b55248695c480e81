/*
 * Describes an impression of a review being read on the review detail page as a SchemaModel
 * carrying review identifiers and measurements. The Builder collects eight typed values: string
 * ids and review type, a Double rating, and Long comment length, attachment count and duration.
 * build passes the builder to the private constructor, which copies each value. getMandatory then
 * writes them under keys matching their field names, beside fixed domain, category, type, page and
 * event keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewReadImpression implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String productId;

    private String vendorItemId;

    private String reviewId;

    private String reviewType;

    /**
     * Boxed types let each measurement stay null when not set, and getMandatory stores that null
     * as the value.
     */
    private Double rating;

    private Long commentLength;

    private Long numOfAttachment;

    private Long duration;

    private ReviewDetailReviewReadImpression(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.reviewId = builder.reviewId;
        this.reviewType = builder.reviewType;
        this.rating = builder.rating;
        this.commentLength = builder.commentLength;
        this.numOfAttachment = builder.numOfAttachment;
        this.duration = builder.duration;

        // The builder offers no putExtra, so this copies an empty map and the extras start empty.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1155";
    }

    @Override
    public Map getMandatory() {
        // The returned map is this instance's own field, so entries a caller adds stay in it,
        // while the keys below are rewritten with current values on each call.
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "review_detail");
        mandatory.put("eventName", "impression_review_reviewitem_read");
        mandatory.put("productId", productId);
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("reviewId", reviewId);
        mandatory.put("reviewType", reviewType);
        mandatory.put("rating", rating);
        mandatory.put("commentLength", commentLength);
        mandatory.put("numOfAttachment", numOfAttachment);
        mandatory.put("duration", duration);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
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

        private Map extra = new HashMap();

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setReviewType(String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        public Builder setRating(Double rating) {
            this.rating = rating;
            return this;
        }

        public Builder setCommentLength(Long commentLength) {
            this.commentLength = commentLength;
            return this;
        }

        public Builder setNumOfAttachment(Long numOfAttachment) {
            this.numOfAttachment = numOfAttachment;
            return this;
        }

        /**
         * Setters only store the value. No range or sign check is made, so a negative duration or
         * count passes through as given.
         */
        public Builder setDuration(Long duration) {
            this.duration = duration;
            return this;
        }

        public ReviewDetailReviewReadImpression build() {
            return new ReviewDetailReviewReadImpression(this);
        }
    }
}
