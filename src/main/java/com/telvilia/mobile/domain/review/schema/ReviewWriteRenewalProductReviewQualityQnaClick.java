/*
 * Records a click on review_write_renewal_page, with eventName click_product_review_quality_qna,
 * as a SchemaModel record. It carries one question and answer pair alongside the five identifiers
 * the other renewal-page records use. Values go from Builder setters through build() into private
 * fields, and getMandatory() emits them after five fixed tags. getExtra() exposes the extras
 * copied from the builder.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class ReviewWriteRenewalProductReviewQualityQnaClick implements SchemaModel {

    /**
     * Nine setters, each storing one value and returning this. Nothing checks that questionId
     * matches question or that answerId matches answer, and nulls are not rejected.
     */
    public static final class Builder {
        private String serviceType;
        private String vendorId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        /**
         * questionId and answerId are String here, unlike productId, itemId and vendorItemId,
         * which are Long.
         */
        private String questionId;
        private String question;
        private String answerId;
        private String answer;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Builds from the builder's current state. For several pairs on one page, a caller can
         * reuse the builder, change the question and answer setters, and call build() again; each
         * result keeps its own values.
         */
        public ReviewWriteRenewalProductReviewQualityQnaClick build() {
            return new ReviewWriteRenewalProductReviewQualityQnaClick(this);
        }

        public Builder setAnswer(@NonNull String answer) {
            this.answer = answer;

            return this;
        }

        public Builder setAnswerId(@NonNull String answerId) {
            this.answerId = answerId;

            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;

            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;

            return this;
        }

        public Builder setQuestion(@NonNull String question) {
            this.question = question;

            return this;
        }

        public Builder setQuestionId(@NonNull String questionId) {
            this.questionId = questionId;

            return this;
        }

        public Builder setServiceType(@NonNull String serviceType) {
            this.serviceType = serviceType;

            return this;
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;

            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;

            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    private String serviceType;
    @NonNull
    private String vendorId;
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String questionId;
    @NonNull
    private String question;
    @NonNull
    private String answerId;
    @NonNull
    private String answer;

    /**
     * Refilled by getMandatory() and returned itself rather than as a copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Returns 14 entries: 5 fixed tags plus 9 fields. For example, setting only questionId "q1"
     * and answerId "a2" gives questionId=q1 and answerId=a2, with question and answer present as
     * null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","review");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","review_write_renewal_page");
        mandatoryParams.put("eventName","click_product_review_quality_qna");

        mandatoryParams.put("serviceType", serviceType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // The question and answer keys follow the identifiers. HashMap ignores insertion order, so
        // this order does not carry into iteration.
        mandatoryParams.put("questionId", questionId);
        mandatoryParams.put("question", question);
        mandatoryParams.put("answerId", answerId);
        mandatoryParams.put("answer", answer);

        return mandatoryParams;
    }

    /**
     * Private, reached only through build(). Each field is read once and the extras are copied, so
     * later builder changes do not affect this instance.
     */
    private ReviewWriteRenewalProductReviewQualityQnaClick(Builder builder) {
        serviceType = builder.serviceType;
        vendorId = builder.vendorId;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        questionId = builder.questionId;
        question = builder.question;
        answerId = builder.answerId;
        answer = builder.answer;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Returns a fixed identifier; getVersion() returns the version that goes with it.
     */
    @Override
    public String getId() {
        return "4620";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
