/*
 * Builds the analytics payload for a seller-satisfaction click on the renewed review write page.
 * It carries the same data as the seller thumb-click schema, five product and vendor identifiers
 * plus a thumb type, but with a different eventName and id string. Builder setters collect the
 * values and build() copies them into a new instance. getMandatory merges them with the fixed
 * event keys in one map kept per instance.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성페이지 - 판매자 만족도 클릭
 */
public final class ReviewWriteRenewalSellerSatisfactionOpinionClick implements SchemaModel {
    /**
     * There is one map per instance. Each getMandatory call fills it in place and hands it back by
     * reference.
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
        return "4571";
    }

    /**
     * The key strings written here are the names every reader of this map sees, so renaming one
     * changes what they find. Unset builder fields are put in as null values.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_write_renewal_page");
        mandatory.put("eventName", "click_seller_satisfaction_opinion");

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
         * There is no required-field check. A builder can be reused, and each call yields an
         * independent instance.
         */
        public ReviewWriteRenewalSellerSatisfactionOpinionClick build() {
            return new ReviewWriteRenewalSellerSatisfactionOpinionClick(this);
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
     * Takes a snapshot of the builder: scalar fields are copied, and extra entries are copied into
     * a map this instance owns.
     */
    private ReviewWriteRenewalSellerSatisfactionOpinionClick(final Builder builder) {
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
     * Assigned once, in the constructor. thumbType is a free String, and no set of allowed values
     * is enforced here.
     */
    @NonNull private String thumbType;
}
