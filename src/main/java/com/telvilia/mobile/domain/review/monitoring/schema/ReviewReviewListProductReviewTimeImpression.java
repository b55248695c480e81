/*
 * Builds an impression log record on the review list page, carrying a product identifier, a vendor
 * identifier, a rating, a review count and a duration as its variable mandatory values. The
 * Builder setters hold these until build(). The private constructor copies them into fields, and
 * getMandatory adds them to the constant entries each time it runs.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListProductReviewTimeImpression implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String productId;
    private String vendorId;
    /**
     * rating is a boxed Double, so fractional values such as 4.5 are kept as they are. numOfReview
     * and duration are boxed Long values.
     */
    private Double rating;
    private Long numOfReview;
    private Long duration;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "997";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        // Both logCategory and logType are "impression" here, where the click records in this
        // package use "event" and "click".
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "time_rlp_pqr_tab");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("numOfReview", numOfReview);
        // Values are written as given. No conversion, range check or unit change happens, so a
        // negative or null duration reaches the log unchanged.
        mandatoryParams.put("duration", duration);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewListProductReviewTimeImpression(Builder builder) {
        productId = Builder.getProductId(builder);
        vendorId = Builder.getVendorId(builder);
        rating = Builder.getRating(builder);
        numOfReview = Builder.getNumOfReview(builder);
        duration = Builder.getDuration(builder);
        // The extras are copied from the Builder's map into this instance's own map.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Each setter assigns unconditionally and returns this Builder, so calls can be chained in any
     * order before build().
     */
    public static final class Builder {
        private String productId;
        private String vendorId;
        private Double rating;
        private Long numOfReview;
        private Long duration;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getDuration(Builder builder) {
            return builder.duration;
        }

        static Long getNumOfReview(Builder builder) {
            return builder.numOfReview;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static Double getRating(Builder builder) {
            return builder.rating;
        }

        static String getVendorId(Builder builder) {
            return builder.vendorId;
        }

        public ReviewReviewListProductReviewTimeImpression build() {
            return new ReviewReviewListProductReviewTimeImpression(this);
        }

        /**
         * A later call replaces an earlier value, and passing null clears it.
         */
        public Builder setDuration(Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setNumOfReview(Long numOfReview) {
            this.numOfReview = numOfReview;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRating(Double rating) {
            this.rating = rating;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
