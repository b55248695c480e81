/*
 * Records a click on a keyword in the smart filter of the review list renewal page, as a
 * SchemaModel with the keyword, review type and product id. The Builder gathers these and any
 * extras. build copies them into a new instance through the private constructor, and getMandatory
 * writes them, with five constants, into the instance's map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListKeywordFilterClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Non-null by annotation only; a value never set on the builder stays null and is logged as
     * null.
     */
    @NonNull
    private String query;
    @NonNull
    private String reviewType;
    @NonNull
    private String productId;

    @Override
    public String getId() {
        return "962";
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
        mandatoryParams.put("eventName", "click_review_list_smart_filter_keyword");
        // The query is logged under the short key "q", not "query"; for example,
        // setQuery("battery") produces the entry "q" mapped to "battery".
        mandatoryParams.put("q", query);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewReviewListKeywordFilterClick(Builder builder) {
        query = builder.query;
        reviewType = builder.reviewType;
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private String reviewType;
        private String productId;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewListKeywordFilterClick build() {
        return new ReviewReviewListKeywordFilterClick(this);
        }

        /**
         * A repeated key keeps only the last value, and extras stay out of the mandatory map.
         */
        public Builder putExtra(String key, Object data) {
            extraParams.put(key, data);
            return this;
        }

        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }
    }
}
