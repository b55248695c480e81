/*
 * Builds the payload for a review click event on the sdp page named click_review_pdp_slot_header.
 * The nested Builder collects a product id and any extras; build() hands itself to the private
 * constructor, which copies both into the new instance that the logger reads through the
 * SchemaModel getters.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSdpBtfReviewWidgetHeaderClick implements SchemaModel {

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
        return "1008";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_pdp_slot_header");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewSdpBtfReviewWidgetHeaderClick(Builder builder) {
        this.productId = builder.productId;
        // putAll copies the builder's entries into this instance's own map, so putExtra calls made
        // on the builder after build() do not reach this object, and a reused builder yields
        // separate maps.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String productId;

        private Map extraParams = new HashMap();

        public ReviewSdpBtfReviewWidgetHeaderClick build() {
            return new ReviewSdpBtfReviewWidgetHeaderClick(this);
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
