package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 랭킹 화면에서 조각사를 클릭했을때 호출되는 로그
 */
public final class ReviewReviewerRankReviewerClick implements SchemaModel {
    /**
     * Click on one reviewer in the ranking list. Which reviewer was clicked is known only from
     * what callers add with addParam.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewReviewerRankReviewerClick(Builder builder) {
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
        // This hands out the live map rather than a copy.
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Every call puts the same constant values, so the result does not change between calls.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_reviewer_rank_page");
        mandatoryFields.put("eventName", "click_reviewer_ranking_reviewer");
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1048";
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
        public ReviewReviewerRankReviewerClick build() {
            // Taking a copy of params here means later addParam calls on the builder do not touch
            // this model.
            ReviewReviewerRankReviewerClick model = new ReviewReviewerRankReviewerClick(this);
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
            // If a key is added twice, the second value wins.
            params.put(key, value);
            return this;
        }
    }
}
