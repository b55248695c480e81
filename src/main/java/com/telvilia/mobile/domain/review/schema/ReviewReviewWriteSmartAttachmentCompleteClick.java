/*
 * Describes one click event on the advanced review-write page with no event-specific fields. The
 * Builder gathers optional extras, build() copies them into the instance, and getMandatory()
 * returns the fixed identifying fields.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 스마트 리뷰 첨부 완료 버튼 클릭
 */
public final class ReviewReviewWriteSmartAttachmentCompleteClick implements SchemaModel {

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
        // Writes into the instance's own map on every call, so the same object is returned each
        // time and these five keys always end up with these values.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_write_smart_attachment_complete");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1971";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the builder's extras, so reusing the Builder afterwards leaves this instance
     * unchanged.
     */
    private ReviewReviewWriteSmartAttachmentCompleteClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteSmartAttachmentCompleteClick build() {
            return new ReviewReviewWriteSmartAttachmentCompleteClick(this);
        }

        /**
         * Putting the same key again replaces its value.
         */
        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
