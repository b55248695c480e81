package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 랭킹 페이지에서 다음 페이지 불러오기를 클릭했을때 호출되는 로그
 */
public final class ReviewReviewerRankNextPageClick implements SchemaModel {
    /**
     * Next-page click on the reviewer ranking page. Extra values such as paging data can only
     * arrive through addParam.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewReviewerRankNextPageClick(Builder builder) {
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
        // The live map is returned, and edits to it persist on this instance.
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call writes the same constants again, so the map content is stable across calls.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_reviewer_rank_page");
        mandatoryFields.put("eventName", "click_reviewer_rank_next_page");
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1047";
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
        public ReviewReviewerRankNextPageClick build() {
            // params is copied here, so later addParam calls on this builder do not affect this
            // model.
            ReviewReviewerRankNextPageClick model = new ReviewReviewerRankNextPageClick(this);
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
            // Duplicate keys keep the last value given.
            params.put(key, value);
            return this;
        }
    }
}
