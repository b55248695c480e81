/*
 * Describes the SDP click on the ATF seller review as a schema model. Values set on the Builder
 * are copied into a new instance by build, and getMandatory combines them with fixed domain,
 * category, type, page and event names in one reused map. getExtra returns a separate map filled
 * from the builder's params at construction.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP에서 ATF 판매자 리뷰를 클릭하는 로그
 */
public final class ReviewSdpAtfSellerReviewClick implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    /**
     * Unlike the string ids in other review schemas, productId, vendorItemId and itemId are Long
     * here, so the mandatory map carries numbers for them.
     */
    @NonNull
    private Long productId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private Long itemId;
    @Nullable
    private String sdpVisitKey;

    /**
     * builder 로부터 모델을 생성한다.
     *
     * @param builder builder 로 부터 map 필드를 생성한다
     */
    private ReviewSdpAtfSellerReviewClick(Builder builder) {
        // These references are copied once, so later setter calls on the Builder do not reach a
        // model that is already built.
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;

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
        // Every call rewrites the same nine keys in the same map and returns it, so the map never
        // grows past them and callers share the live instance.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "click_review_sdp_atf_seller_review");
        mandatoryFields.put("productId", productId);
        // Nullable ids that were never set still appear as keys, with null values.
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        // The id and version are constant strings, the same for every instance.
        return "1005";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long vendorItemId;
        private Long itemId;
        private String sdpVisitKey;
        private Map<String, Object> params = new HashMap<>();

        /**
         * builder를 이용해서 모델 객체를 생성한다.
         *
         * @return 생성된 모델 객체
         */
        public ReviewSdpAtfSellerReviewClick build() {
            // build checks nothing, so if setProductId was not called, productId reaches the
            // mandatory map as null.
            ReviewSdpAtfSellerReviewClick model = new ReviewSdpAtfSellerReviewClick(this);
            return model;
        }

        /**
         * Setters return this for chaining, and a repeated call keeps the last value.
         */
        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
