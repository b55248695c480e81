/*
 * Describes one event on the advanced review-write page with no event-specific fields. Extras flow
 * from the Builder into the instance, and getMandatory() supplies the fixed fields, including the
 * event name.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 새로 작성한 리뷰를 저장 성공한 경우
 */
public final class ReviewReviewWriteNewSaveSucceedClick implements SchemaModel {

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
        // The same map is refilled on every call, so the result always has these five keys,
        // whatever a caller did to the map before.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "tracking_save_review_succeed");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1121";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copying the builder's entries keeps each built instance independent of later builder use.
     */
    private ReviewReviewWriteNewSaveSucceedClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteNewSaveSucceedClick build() {
            return new ReviewReviewWriteNewSaveSucceedClick(this);
        }

        /**
         * A repeated key keeps only the last value given.
         */
        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
