/*
 * Builds the payload for a review click event on the sdp page named click_review_pdp_slot_footer.
 * Callers set a product id and extras on the nested Builder, and build() copies them into a new
 * instance that the logger reads through getId, getVersion, getMandatory and getExtra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSdpBtfReviewWidgetFooterClick implements SchemaModel {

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
        return "1014";
    }

    @Override
    public Map getMandatory() {
        // Each call rewrites the same keys in the one map the instance owns, so repeated calls
        // return the same object with the same content; a null productId is stored as a null
        // value.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_pdp_slot_footer");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewSdpBtfReviewWidgetFooterClick(Builder builder) {
        this.productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String productId;

        private Map extraParams = new HashMap();

        public ReviewSdpBtfReviewWidgetFooterClick build() {
            return new ReviewSdpBtfReviewWidgetFooterClick(this);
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
