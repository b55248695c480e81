/*
 * Packs one product id into a review click-event record with a fixed schema id and version.
 * Callers go through builder(): they set the id and any extras, then call build(), which copies
 * the builder's state into a new instance with no setters whose getters hand the values out as
 * maps.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewSdpBtfReviewWidgetSellerSummaryClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String productId;

    @Override
    public Map<String, Object> getMandatory() {
        // Each call writes the same keys into this shared map and returns the map itself, so if a
        // caller removed or changed a fixed key, the next call puts it back.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_review_review_widget_srsummery");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewSdpBtfReviewWidgetSellerSummaryClick(Builder builder) {
        productId = builder.productId;
        // Because the extras are copied here, anything added to the builder after build() does not
        // reach this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1011";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewSdpBtfReviewWidgetSellerSummaryClick build() {
            return new ReviewSdpBtfReviewWidgetSellerSummaryClick(this);
        }
    }
}
