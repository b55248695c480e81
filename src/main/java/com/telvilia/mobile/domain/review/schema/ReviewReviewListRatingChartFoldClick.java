/*
 * Represents a click on the fold control of the rating chart in the review list page. The Builder
 * collects a product id, a review type, a fold flag and optional extras, and build() copies them
 * into a new instance. getMandatory reports the three fields with five constant keys in one reused
 * map, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListRatingChartFoldClick implements SchemaModel {


    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String reviewType;
    /**
     * A boxed Boolean. If setIsFold is never called the value is null, and getMandatory emits
     * isFold as null rather than false.
     */
    @NonNull
    private Boolean isFold;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String reviewType;
        private Boolean isFold;
        private Map<String, Object> extras = new HashMap<>();

        public ReviewReviewListRatingChartFoldClick build() {
            return new ReviewReviewListRatingChartFoldClick(this);
        }

        /**
         * Keys are not checked against the mandatory ones. An extra named productId lives in the
         * separate extras map and does not replace the mandatory value.
         */
        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

        public Builder setIsFold(@NonNull Boolean isFold) {
            this.isFold = isFold;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Every put runs on each call, so the map reflects the fields again after any outside edit
        // to these keys. Because the fields never change after construction, repeated calls return
        // the same content.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_rating_chart_fold");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("isFold", isFold);
        return mandatoryParams;
    }

    private ReviewReviewListRatingChartFoldClick(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        isFold = builder.isFold;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "931";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
