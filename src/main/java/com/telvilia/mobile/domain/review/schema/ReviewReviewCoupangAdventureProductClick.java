/*
 * Models a click log entry for a product item on a review page, and carries one product id. The
 * Builder gathers the id and any extra pairs. build passes the builder itself to the private
 * constructor, which copies both into the new instance. getMandatory later joins the id with five
 * constant pairs.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewCoupangAdventureProductClick implements SchemaModel{

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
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
        mandatoryParams.put("pageName", "review_coupang_adventure_page");
        mandatoryParams.put("eventName", "click_coupang_adventure_product_item");
        // The field is read at call time, so it holds whatever setProductId last stored before
        // build() ran.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @NonNull
    private String productId;


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public Builder() {
        }

        public ReviewReviewCoupangAdventureProductClick build() {
            return new ReviewReviewCoupangAdventureProductClick(this);
        }

        public Builder addExtra(String key, Object value) {
            // A repeated key keeps only the later value, because HashMap.put replaces the earlier
            // one.
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }
    }

    private ReviewReviewCoupangAdventureProductClick(Builder builder) {
        productId = builder.productId;
        // putAll copies the entries into this instance's own map, so extras added to the builder
        // after build() do not reach this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1045";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
