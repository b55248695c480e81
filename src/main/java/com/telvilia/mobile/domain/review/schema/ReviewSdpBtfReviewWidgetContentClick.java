package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 리뷰 위젯의 리뷰 개별 컨텐츠 영역을 클릭
 */
public final class ReviewSdpBtfReviewWidgetContentClick implements SchemaModel {
    /**
     * Each instance logs one click on a single review's content. productId and reviewId go into
     * the mandatory map, and anything else into extras.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull
    private String productId;
    @NonNull
    private String reviewId;

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewSdpBtfReviewWidgetContentClick(Builder builder) {
        // These are copied once at build, so later builder calls do not change this model.
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;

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
        mandatoryFields.put("eventName", "click_review_pdp_slot_content");
        // productId and reviewId are written after the fixed keys on every call. One that was
        // never set is written as null.
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("reviewId", reviewId);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1013";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private String reviewId;
        private Map<String, Object> params = new HashMap<>();

        /**
         * builder를 이용해서 모델 객체를 생성한다.
         *
         * @return 생성된 모델 객체
         */
        public ReviewSdpBtfReviewWidgetContentClick build() {
            ReviewSdpBtfReviewWidgetContentClick model = new ReviewSdpBtfReviewWidgetContentClick(this);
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
            // A repeated key replaces the earlier value. An extra with the same name as a
            // mandatory key stays in the separate extra map and does not replace it.
            params.put(key, value);
            return this;
        }

        /**
         * The NonNull mark is a lint hint only, and nothing here rejects null.
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
