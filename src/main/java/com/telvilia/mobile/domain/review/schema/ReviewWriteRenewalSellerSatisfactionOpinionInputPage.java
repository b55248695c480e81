/*
 * Builds the analytics payload for viewing the seller-satisfaction input page in the renewed
 * review write flow. Unlike the click schemas beside it, getMandatory tags it as a view of type
 * page and writes no eventName key, naming the page itself instead. A Builder collects the five
 * identifiers and the thumb type, and build() copies them in. getMandatory merges them with the
 * fixed keys in a reused per-instance map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성페이지 - 판매자 만족도 평가 페이지 조회
 */
public final class ReviewWriteRenewalSellerSatisfactionOpinionInputPage implements SchemaModel {
    /**
     * getMandatory refills and returns this object itself, so its contents are shared with every
     * caller.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "4572";
    }

    /**
     * Puts ten keys: four fixed ones and six builder values. Any builder value is null if its
     * setter was never called.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "review_write_renewal_seller_satisfaction_opinion_input_page");

        mandatory.put("serviceType", serviceType);
        mandatory.put("vendorId", vendorId);
        mandatory.put("productId", productId);
        mandatory.put("itemId", itemId);
        mandatory.put("vendorItemId", vendorItemId);

        mandatory.put("thumbType", thumbType);


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String serviceType; // 서비스 종류
        private String vendorId; // 판매자 ID
        private Long productId; // 노출 상품 ID
        private Long itemId; // 아이템 ID
        private Long vendorItemId; // 벤더 아이템 ID
        private String thumbType; // 엄지 종류

        private Map<String, Object> extra = new HashMap<>();

        /**
         * Makes a new instance from the builder's current values without validating them.
         */
        public ReviewWriteRenewalSellerSatisfactionOpinionInputPage build() {
            return new ReviewWriteRenewalSellerSatisfactionOpinionInputPage(this);
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setServiceType(@NonNull String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setThumbType(@NonNull String thumbType) {
            this.thumbType = thumbType;
            return this;
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }

    /**
     * Copies each field, and copies the builder's extra entries into a separate map owned by this
     * instance.
     */
    private ReviewWriteRenewalSellerSatisfactionOpinionInputPage(final Builder builder) {
        this.serviceType = builder.serviceType;
        this.vendorId = builder.vendorId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.thumbType = builder.thumbType;


        this.extra.putAll(builder.extra);
    }

    @NonNull
    private String serviceType;
    @NonNull
    private String vendorId;
    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;

    /**
     * Though declared over three lines, this is an ordinary field, written only by the constructor
     * and read by getMandatory.
     */
    @NonNull
    private
    String thumbType;
}
