/*
 * Describes one click event on the advanced review-write page with no event-specific fields.
 * Optional extras go through the Builder into the instance, and getMandatory() adds the fixed
 * identifying fields.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 일반 리뷰 첨부 완료 버튼 클릭
 */
public final class ReviewReviewWriteGeneralAttachmentCompleteClick implements SchemaModel {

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
        // Writes into the instance's own map on each call, so the returned map is the same object
        // every time and the five fixed keys always hold these values.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_write_general_attachment_complete");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1973";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the entries, not the map, so later builder changes are not seen here.
     */
    private ReviewReviewWriteGeneralAttachmentCompleteClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteGeneralAttachmentCompleteClick build() {
            return new ReviewReviewWriteGeneralAttachmentCompleteClick(this);
        }

        /**
         * Putting an existing key replaces its value, and returning this lets calls be chained.
         */
        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
