package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰어 랭킹 페이지 진입시 호출되는 로그
 */
public final class ReviewReviewerRankPageView implements SchemaModel {
    /**
     * This is a page-view log, so getMandatory sends no eventName key, unlike the click logs for
     * this page.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewReviewerRankPageView(Builder builder) {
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
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The values are rewritten from constants on each call, so repeated calls return the same
        // content.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "review_reviewer_rank_page");
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1046";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        /**
         * Builder has no addParam, so params stays empty and getExtra always returns an empty map.
         */
        private Map<String, Object> params = new HashMap<>();

        /**
         * builder를 이용해서 모델 객체를 생성한다.
         *
         * @return 생성된 모델 객체
         */
        public ReviewReviewerRankPageView build() {
            ReviewReviewerRankPageView model = new ReviewReviewerRankPageView(this);
            return model;
        }
    }
}
