/*
 * Builds the log record for a click event on the review list page whose only caller-supplied
 * mandatory value is a product identifier. Callers chain setProductId and putExtra on a Builder
 * from newBuilder. build() then copies both into an instance that the logger reads through the
 * SchemaModel getters.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListBottomWriteClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1113";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_bottom_review_write_sdp");
        // productId is put even when it was never set, so an unset Builder field shows up as a key
        // with a null value, which HashMap accepts.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewListBottomWriteClick(Builder builder) {
        // Fields are read through the Builder's static package-level accessors. Calling build()
        // again on the same Builder yields another independent instance holding the Builder's
        // state at that moment.
        productId = Builder.getProductId(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String productId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        public ReviewReviewListBottomWriteClick build() {
            return new ReviewReviewListBottomWriteClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }
    }
}
