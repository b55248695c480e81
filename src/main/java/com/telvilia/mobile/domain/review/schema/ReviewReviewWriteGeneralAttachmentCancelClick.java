/*
 * Describes one click event on the advanced review-write page that has no event-specific fields:
 * the Builder gathers optional extras, build() copies them into the instance, and getMandatory()
 * supplies the fixed domain, category, type, page and event name.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 일반 리뷰 첨부 표지창에서 취소 버튼 클릭
 */
public final class ReviewReviewWriteGeneralAttachmentCancelClick implements SchemaModel {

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
        // The five entries are put again on each call into one shared map, so any change a caller
        // made to those keys is reset.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_write_general_attachment_cancel");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1972";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copying here lets one Builder produce several instances whose extras maps are separate.
     */
    private ReviewReviewWriteGeneralAttachmentCancelClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteGeneralAttachmentCancelClick build() {
            return new ReviewReviewWriteGeneralAttachmentCancelClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
