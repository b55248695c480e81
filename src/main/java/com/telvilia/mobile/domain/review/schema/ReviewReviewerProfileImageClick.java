package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 페이지에서 조각사 프로필 이미지를 클릭했을때의 로그
 */
public final class ReviewReviewerProfileImageClick implements SchemaModel {
    /**
     * Click log for the profile image on the reviewer page. Apart from the fixed mandatory values,
     * every field comes in through Builder.addParam.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewReviewerProfileImageClick(Builder builder) {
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
        // Returns the live map, not a copy. A caller that changes it changes what this instance
        // reports.
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The same fixed values are written again on every call, so repeated calls return
        // identical content.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_reviewer_page");
        mandatoryFields.put("eventName", "click_reviewer_profile_image_click");
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1016";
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
        public ReviewReviewerProfileImageClick build() {
            // The constructor copies params, so later addParam calls do not reach this model. Each
            // build gives its own snapshot.
            ReviewReviewerProfileImageClick model = new ReviewReviewerProfileImageClick(this);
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
            // A repeated key replaces the earlier value.
            params.put(key, value);
            return this;
        }
    }
}
