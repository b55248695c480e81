package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 리뷰 위젯의 검색 필터로 리뷰를 필터링 할 때 로깅
 */
public final class ReviewSdpBtfReviewWidgetSearchFilterClick implements SchemaModel {
    /**
     * Logs a review filter by search keyword. productId and searchKeyword are typed, and other
     * values go in as extras.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull
    private String productId;
    @NonNull
    private String searchKeyword;

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewSdpBtfReviewWidgetSearchFilterClick(Builder builder) {
        // Both values are copied at build, so later setter calls leave this model unchanged.
        this.productId = builder.productId;
        this.searchKeyword = builder.searchKeyword;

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
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "click_sdp_review_search_filter");
        mandatoryFields.put("productId", productId);
        // searchKeyword is sent exactly as set, with no trimming or length limit applied here. An
        // unset keyword is sent as null.
        mandatoryFields.put("searchKeyword", searchKeyword);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1012";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private String searchKeyword;
        private Map<String, Object> params = new HashMap<>();

        /**
         * builder를 이용해서 모델 객체를 생성한다.
         *
         * @return 생성된 모델 객체
         */
        public ReviewSdpBtfReviewWidgetSearchFilterClick build() {
            ReviewSdpBtfReviewWidgetSearchFilterClick model = new ReviewSdpBtfReviewWidgetSearchFilterClick(this);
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
            // The last value for a repeated key is kept. Extras sit in a separate map and cannot
            // replace productId or searchKeyword.
            params.put(key, value);
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * An empty string is accepted, and null is not rejected despite the mark.
         */
        public Builder setSearchKeyword(@NonNull String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }
    }
}
