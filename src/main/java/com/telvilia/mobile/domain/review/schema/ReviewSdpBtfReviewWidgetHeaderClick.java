package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 리뷰 위젯 header 영역의 클릭 로그
 */
public final class ReviewSdpBtfReviewWidgetHeaderClick implements SchemaModel {
    /**
     * Header click on the review widget. Only productId is typed, and anything else must go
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
    private ReviewSdpBtfReviewWidgetHeaderClick(Builder builder) {
        // This is captured once, so later builder changes do not reach this instance.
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
        mandatoryFields.put("eventName", "click_review_pdp_slot_header");
        // This is put on every call after the constants. An unset productId still appears, with a
        // null value.
        mandatoryFields.put("productId", productId);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1008";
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
        public ReviewSdpBtfReviewWidgetHeaderClick build() {
            ReviewSdpBtfReviewWidgetHeaderClick model = new ReviewSdpBtfReviewWidgetHeaderClick(this);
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
            // The last put for a key wins, and it lands in the extra map, never in the mandatory
            // one.
            params.put(key, value);
            return this;
        }

        /**
         * The NonNull mark is advisory, so a null argument is stored and later logged.
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }
    }
}
