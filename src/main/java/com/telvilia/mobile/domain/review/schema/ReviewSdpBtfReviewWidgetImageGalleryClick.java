package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 리뷰 위젯의 이미지 갤러리 클릭 로그
 */
public final class ReviewSdpBtfReviewWidgetImageGalleryClick implements SchemaModel {
    /**
     * Image gallery click in the review widget. productId is typed, and other data goes in as
     * extras.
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
    private ReviewSdpBtfReviewWidgetImageGalleryClick(Builder builder) {
        // Copied at build time, so a builder reused afterwards does not alter this model.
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
        mandatoryFields.put("eventName", "click_review_pdp_image_gallery_click");
        // Written after the fixed keys on each call. If productId was never set, it is sent as
        // null rather than omitted.
        mandatoryFields.put("productId", productId);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "1009";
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
        public ReviewSdpBtfReviewWidgetImageGalleryClick build() {
            ReviewSdpBtfReviewWidgetImageGalleryClick model = new ReviewSdpBtfReviewWidgetImageGalleryClick(this);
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
            // Adding the same key again overwrites it. Extras never replace the mandatory entries,
            // since they live in a separate map.
            params.put(key, value);
            return this;
        }

        /**
         * No null check is made, so the NonNull mark is only a hint.
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }
    }
}
