package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 페이지의 랭크 다이얼로그에서 확인 버튼을 클릭했을때 호출되는 로그
 */
public final class ReviewReviewerProfileRankDialogConfirmClick implements SchemaModel {
    /**
     * Click log with no fields of its own. All caller data goes through addParam into the extra
     * map.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewReviewerProfileRankDialogConfirmClick(Builder builder) {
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
        // The live map is handed out, so edits by the caller show up in later reads of this
        // instance.
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These entries are rewritten on each call with the same constants, so calling twice is
        // harmless.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_reviewer_page");
        mandatoryFields.put("eventName", "click_review_rank_dialog_reviewable_product");
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1018";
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
        public ReviewReviewerProfileRankDialogConfirmClick build() {
            // params is copied into the model here. Adding to this builder afterwards does not
            // change a model already built.
            ReviewReviewerProfileRankDialogConfirmClick model = new ReviewReviewerProfileRankDialogConfirmClick(this);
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
            // Putting the same key twice keeps only the last value.
            params.put(key, value);
            return this;
        }
    }
}
