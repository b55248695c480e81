package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 리뷰 위젯의 요약 상품평 클릭 로그
 */
public final class ReviewSdpBtfReviewWidgetProductSummaryClick implements SchemaModel {
    /**
     * Summary click in the review widget. Only productId is typed, and other values must go
     * through addParam.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * SDP 상품의 productID
     */
    @NonNull
    private String productId;

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewSdpBtfReviewWidgetProductSummaryClick(Builder builder) {
        // The value is fixed at build, and later setProductId calls on the builder do not change
        // it.
        this.productId = builder.productId;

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
        mandatoryFields.put("eventName", "click_review_review_widget_pqrsummary");
        // Put after the constants on every call. A productId that was never set is sent as a null
        // value under its key.
        mandatoryFields.put("productId", productId);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1010";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private Map<String, Object> params = new HashMap<>();

        /**
         * builder를 이용해서 모델 객체를 생성한다.
         *
         * @return 생성된 모델 객체
         */
        public ReviewSdpBtfReviewWidgetProductSummaryClick build() {
            ReviewSdpBtfReviewWidgetProductSummaryClick model = new ReviewSdpBtfReviewWidgetProductSummaryClick(this);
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
            // A duplicate key keeps the last value, which is stored only among the extras, apart
            // from the mandatory map.
            params.put(key, value);
            return this;
        }

        /**
         * Null passes through here despite the NonNull mark and would be logged as null.
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }
    }
}
