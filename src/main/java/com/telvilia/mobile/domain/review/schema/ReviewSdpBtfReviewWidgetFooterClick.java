package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 리뷰 위젯 footer 영역의 클릭 로그
 */
public final class ReviewSdpBtfReviewWidgetFooterClick implements SchemaModel {
    /**
     * Footer click on the review widget. productId is the only typed field, and all other data
     * goes in as extras.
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
    private ReviewSdpBtfReviewWidgetFooterClick(Builder builder) {
        // The value is copied at build, so setProductId after build has no effect on this model.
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
        mandatoryFields.put("eventName", "click_review_pdp_slot_footer");
        // productId is written after the fixed keys on each call. If it was never set, the key is
        // still sent with a null value.
        mandatoryFields.put("productId", productId);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1014";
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
        public ReviewSdpBtfReviewWidgetFooterClick build() {
            ReviewSdpBtfReviewWidgetFooterClick model = new ReviewSdpBtfReviewWidgetFooterClick(this);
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
            // Only the last value for a key is kept, and these values go only to the extra map.
            params.put(key, value);
            return this;
        }

        /**
         * Null is not rejected here despite the NonNull mark.
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }
    }
}
