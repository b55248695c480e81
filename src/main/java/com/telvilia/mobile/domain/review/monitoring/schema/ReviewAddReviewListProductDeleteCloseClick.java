/*
 * Click-event log record for the close action while deleting a reviewable product on the
 * add-review list page. Usage is newBuilder, optional setProductId and addExtra, then build. The
 * private constructor takes a snapshot of the builder's id and extras, and getMandatory reports
 * the id alongside five fixed keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewAddReviewListProductDeleteCloseClick implements SchemaModel {
    private String productId;

    private final Map mandatoryFields = new HashMap<>();
    private final Map extraFields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private Map extraFields = new HashMap<>();

        static Map getExtraFields(final Builder builder) {
            return builder.extraFields;
        }

        static String getProductId(final Builder builder) {
            return builder.productId;
        }

        public Builder() {
        }

        /**
         * Each build makes a new record from the builder's current state, so one builder can
         * produce several records.
         */
        public ReviewAddReviewListProductDeleteCloseClick build() {
            return new ReviewAddReviewListProductDeleteCloseClick(this);
        }

        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }

        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }
    }

    private ReviewAddReviewListProductDeleteCloseClick(final Builder builder) {
        productId = Builder.getProductId(builder);
        // putAll copies the entries, so the record never shares the builder's map.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "946";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "add_review_list_page");
        mandatoryFields.put("eventName", "click_review_delete_reviewable_product_close");
        // productId may be null here, and HashMap stores it as a null value. The returned map is
        // the field itself, so edits by callers remain.
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
