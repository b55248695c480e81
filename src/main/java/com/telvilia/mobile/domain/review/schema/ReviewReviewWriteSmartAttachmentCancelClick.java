/*
 * Describes one click event on the advanced review-write page with no event-specific fields.
 * Optional extras move from the Builder into the instance, and getMandatory() supplies the fixed
 * domain, category, type, page and event name.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 스마트 리뷰 첨부 표지창에서 취소 버튼 클릭
 */
public final class ReviewReviewWriteSmartAttachmentCancelClick implements SchemaModel {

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
        // Each call puts the five fixed entries into the same map and returns that live map,
        // undoing any changes a caller made to those keys.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_write_smart_attachment_cancel");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1970";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copying the entries keeps this instance's extras separate from any later builder use.
     */
    private ReviewReviewWriteSmartAttachmentCancelClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteSmartAttachmentCancelClick build() {
            return new ReviewReviewWriteSmartAttachmentCancelClick(this);
        }

        /**
         * A key that is added twice keeps only its last value.
         */
        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
