/*
 * Builds the payload for a review click event on the sdp page named
 * click_review_review_widget_pqrsummary, carrying a product id. A caller chains setProductId and
 * putExtra on the Builder and calls build(); the resulting instance answers the SchemaModel
 * getters from its own fields and maps.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSdpBtfReviewWidgetProductSummaryClick implements SchemaModel {

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String productId;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1010";
    }

    @Override
    public Map getMandatory() {
        // The fixed keys and productId are written into the same map on every call, so the method
        // returns the same map object each time, and changes a caller makes to it stay in the
        // instance.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_review_widget_pqrsummary");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewSdpBtfReviewWidgetProductSummaryClick(Builder builder) {
        this.productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String productId;

        private Map extraParams = new HashMap();

        public ReviewSdpBtfReviewWidgetProductSummaryClick build() {
            return new ReviewSdpBtfReviewWidgetProductSummaryClick(this);
        }

        /**
         * A repeated key replaces the earlier value, as in HashMap.
         */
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
