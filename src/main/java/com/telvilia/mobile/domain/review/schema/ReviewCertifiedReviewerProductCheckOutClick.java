/*
 * Logs a click on the check-out control for a full-product trial item on the certified reviewer's
 * page as event "959", version "1". Unlike the product click event "958", it carries no product
 * id. Only extras pass through the Builder, and getMandatory returns constant fields.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 인증탐험가_나의탐험_본품체험 상품 확인 클릭
 */
public final class ReviewCertifiedReviewerProductCheckOutClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "959";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "certified_reviewer_page");
        // The only entry that tells this event apart from the other click events on the same page.
        mandatoryParams.put("eventName", "review_adventurer_product_check_out");
        return mandatoryParams;
    }

    private ReviewCertifiedReviewerProductCheckOutClick(Builder builder) {
        // Takes a snapshot of the builder's extras at build time.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewCertifiedReviewerProductCheckOutClick build() {
            return new ReviewCertifiedReviewerProductCheckOutClick(this);
        }

        public Builder putExtra(String key, Object value) {
            // A repeated key keeps only the last value.
            extraParams.put(key, value);
            return this;
        }
    }
}
