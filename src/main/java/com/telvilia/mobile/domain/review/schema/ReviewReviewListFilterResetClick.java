/*
 * Records a click on the review list renewal page that is logged under the event name for seeing
 * all reviews, as a SchemaModel with a product id and a review type. Both values come from the
 * Builder. The private constructor that build calls copies them, together with any extras.
 * getMandatory then writes them, with five constant entries, into one map that the instance keeps
 * and returns.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListFilterResetClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Annotated non-null, yet build verifies neither field; a field left unset is logged as a null
     * value.
     */
    @NonNull
    private String productId;
    @NonNull
    private String reviewType;

    @Override
    public String getId() {
        return "964";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_see_all_reviews");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListFilterResetClick(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String reviewType;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewListFilterResetClick build() {
        return new ReviewReviewListFilterResetClick(this);
        }

        /**
         * Extras go to getExtra, not to the mandatory map, so an extra named "productId" does not
         * replace the field's value there.
         */
        public Builder putExtra(String key, Object data) {
            extraParams.put(key, data);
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
}
