/*
 * Describes one click event on the advanced review-write page that carries a product id. The
 * Builder collects the id and optional extras, build() passes them to the private constructor, and
 * getMandatory() fills the fixed event fields plus productId into a map the instance keeps.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 마이쿠팡에서 "리뷰 작성" 버튼을 선택하여 진입한 경우
 */
public final class ReviewReviewWriteFromMyCoupangClick implements SchemaModel {

    /**
     * Set only from the builder; if setProductId was never called it stays null and is still
     * written under the "productId" key.
     */
    @NonNull
    private String productId;

    public static Builder builder() {
        return new Builder();
    }

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Every call writes the same keys into one map, so repeated calls overwrite entries
        // instead of adding them and return the same live map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_mycoupang_write_review");
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1120";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteFromMyCoupangClick(Builder builder) {
        productId = builder.productId;
        // putAll copies the builder's entries, so addExtra calls made on the builder after build()
        // do not reach this instance.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteFromMyCoupangClick build() {
            return new ReviewReviewWriteFromMyCoupangClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        private String productId;

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

    }
}
