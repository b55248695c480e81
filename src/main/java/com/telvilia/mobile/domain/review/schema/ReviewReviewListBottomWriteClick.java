/*
 * Records a click on the bottom review-write control of the review list renewal page as a
 * SchemaModel. Besides the five constant entries, it carries one optional product id. The Builder
 * collects the product id and extras, and build passes it to the private constructor. The
 * constructor copies both into the instance for getMandatory and getExtra to read.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListBottomWriteClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Marked nullable and never checked; when no id was set, getMandatory still adds the
     * "productId" key, mapped to null.
     */
    @Nullable
    private String productId;

    @Override
    public String getId() {
        return "1113";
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
        mandatoryParams.put("eventName", "click_bottom_review_write_sdp");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewReviewListBottomWriteClick(Builder builder) {
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewListBottomWriteClick build() {
        return new ReviewReviewListBottomWriteClick(this);
        }

        public Builder putExtra(String key, Object data) {
            extraParams.put(key, data);
            return this;
        }

        /**
         * A later call replaces an earlier value. Passing null leaves the field null, and it then
         * goes into the mandatory map as it is.
         */
        public Builder setProductId(@Nullable String productId) {
            this.productId = productId;
            return this;
        }
    }
}
