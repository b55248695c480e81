/*
 * Click-event log record for an experience-product click on the certified-reviewer page, carrying
 * a product id. The builder holds the id and extras until build, and the private constructor
 * copies them. getMandatory lists the id next to five fixed keys in a reused map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewCertifiedReviewerFreeExperienceClick implements SchemaModel {
    /**
     * Assigned only by the constructor; null when no id was set on the builder.
     */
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

        public ReviewCertifiedReviewerFreeExperienceClick build() {
            return new ReviewCertifiedReviewerFreeExperienceClick(this);
        }

        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }

        /**
         * Replaces any earlier value; the id present at build time is the one logged.
         */
        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }
    }

    private ReviewCertifiedReviewerFreeExperienceClick(final Builder builder) {
        productId = Builder.getProductId(builder);
        // The extras are copied entry by entry, which detaches the record from the builder's map.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "957";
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
        mandatoryFields.put("pageName", "certified_reviewer_page");
        mandatoryFields.put("eventName", "click_my_coupang_experience_product");
        // A null productId becomes a null map value, which HashMap permits.
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
