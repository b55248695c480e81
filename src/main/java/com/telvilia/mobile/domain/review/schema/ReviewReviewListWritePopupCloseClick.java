/*
 * Describes a close tap on the review write popup shown from the review list page, with only the
 * product ID besides fixed keys. The Builder collects productId and extras, build() copies them
 * through the private constructor, and getMandatory writes them with constant page and event keys
 * into a reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListWritePopupCloseClick implements SchemaModel {
    @NonNull
    private String productId;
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
        mandatory.put("eventName", "click_popup_review_close_sdp");
        // productId is written as-is; if setProductId was never called the entry holds null, since
        // build() does no check.
        mandatory.put("productId", productId);
        return mandatory;
    }

    private ReviewReviewListWritePopupCloseClick(Builder builder) {
        productId = builder.productId;
        // Copies extras at construction, so putExtra on the Builder after build() does not change
        // this object.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1112";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewListWritePopupCloseClick build() {
            return new ReviewReviewListWritePopupCloseClick(this);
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
