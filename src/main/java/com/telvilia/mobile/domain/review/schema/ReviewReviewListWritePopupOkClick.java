/*
 * Represents the confirm tap on the review write popup of the review list page, with the product
 * ID as its only variable field. Values set on the Builder reach the object through build() and
 * the private constructor. getMandatory overlays them with fixed domain, page and event keys on a
 * map kept for the object's lifetime.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListWritePopupOkClick implements SchemaModel {
    @NonNull
    private String productId;
    /**
     * Each getMandatory call rewrites the same six keys here and returns this instance, so callers
     * share one map.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_list_renewal_page");
        mandatory.put("eventName", "click_popup_review_write_sdp");
        mandatory.put("productId", productId);
        return mandatory;
    }

    private ReviewReviewListWritePopupOkClick(Builder builder) {
        productId = builder.productId;
        // The Builder's extra map is copied entry by entry, so later Builder changes stay out of
        // the built record.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1056";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewListWritePopupOkClick build() {
            return new ReviewReviewListWritePopupOkClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setProductId(@NonNull final String productId) {
            this.productId = productId;
            return this;
        }
    }
}
