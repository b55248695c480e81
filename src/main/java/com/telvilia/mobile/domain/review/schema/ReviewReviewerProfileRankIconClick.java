package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 페이지에서 랭크 아이콘을 클릭했을때 호출되는 로그
 */
public final class ReviewReviewerProfileRankIconClick implements SchemaModel {
    /**
     * Only fixed mandatory values live here. Anything specific to the click must be passed with
     * addParam.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewReviewerProfileRankIconClick(Builder builder) {
        // builder 를 통해 추가된 필드를 저장한다.
        this.extraFields.putAll(builder.params);
    }

    /**
     * Builder 객체를 생성 한다.
     *
     * @return 생성된 Builder 객체
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // This is not a copy. Changes made through it stay on this instance.
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These are refilled from constants on each call, so the result never depends on call
        // count.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_reviewer_page");
        mandatoryFields.put("eventName", "click_reviewer_profile_rank_icon");
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1017";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> params = new HashMap<>();

        /**
         * builder를 이용해서 모델 객체를 생성한다.
         *
         * @return 생성된 모델 객체
         */
        public ReviewReviewerProfileRankIconClick build() {
            // The model takes a copy of params. Reusing the builder afterwards leaves this model
            // unchanged.
            ReviewReviewerProfileRankIconClick model = new ReviewReviewerProfileRankIconClick(this);
            return model;
        }

        /**
         * Extra 필드를 추가한다.
         *
         * @param key extra field 의 키값
         * @param value extra field 의 값
         * @return 현재 Builder 객체
         */
        public Builder addParam(String key, Object value) {
            // A later put with the same key overwrites the earlier one.
            params.put(key, value);
            return this;
        }
    }
}
