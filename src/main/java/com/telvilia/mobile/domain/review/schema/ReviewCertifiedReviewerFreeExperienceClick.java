/*
 * Logs a click on a free-trial product on the certified reviewer's own page as event "957",
 * version "1". The product id set on the Builder is copied in by build(). getMandatory then
 * returns it with constant domain, category, type, page and event-name entries, and any extras
 * stay in the separate map from getExtra.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 인증탐험가_나의탐험_무료체험 상품 클릭
 */
public final class ReviewCertifiedReviewerFreeExperienceClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Unchecked at run time; if setProductId is skipped, the "productId" entry holds null.
     */
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "957";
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
        mandatoryParams.put("eventName", "click_my_coupang_experience_product");
        // The id is read on each call, but the field is only set in the constructor, so every call
        // reports the same value.
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewCertifiedReviewerFreeExperienceClick(Builder builder) {
        productId = builder.productId;
        // Copies the builder's extras, so putExtra after build() affects only events built later.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewCertifiedReviewerFreeExperienceClick build() {
            return new ReviewCertifiedReviewerFreeExperienceClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * productId
         */
        public Builder setProductId(@NonNull String productId) {
            // Calling this twice keeps only the second id.
            this.productId = productId;
            return this;
        }
    }
}
