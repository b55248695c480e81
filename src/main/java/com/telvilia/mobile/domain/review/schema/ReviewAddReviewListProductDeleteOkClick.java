/*
 * Logs a press of the delete (confirm) button in the delete prompt of the review-writing product
 * list as event "944", version "1". The Builder holds a product id and extras until build() copies
 * them into the event. getMandatory places that id among constant domain, category, type, page and
 * event-name values.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰작성 상품목록 리스트삭제 -> 삭제버튼
 */
public final class ReviewAddReviewListProductDeleteOkClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "944";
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
        mandatoryParams.put("pageName", "add_review_list_page");
        mandatoryParams.put("eventName", "click_review_delete_reviewable_product_positive");
        mandatoryParams.put("productId", productId);
        // The same map object comes back from each call, so a caller holding an earlier result
        // sees later writes to it.
        return mandatoryParams;
    }

    private ReviewAddReviewListProductDeleteOkClick(Builder builder) {
        productId = builder.productId;
        // Extras are copied only here; putExtra on the builder after build() has no effect on this
        // event.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String productId;

        public ReviewAddReviewListProductDeleteOkClick build() {
            return new ReviewAddReviewListProductDeleteOkClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * 상품 ID
         */
        public Builder setProductId(@NonNull String productId) {
            // null can still be passed at run time; the parameter's @NonNull is checked only by
            // tooling.
            this.productId = productId;
            return this;
        }
    }
}
