/*
 * Builds the analytics payload for a seller-review thumb click on the renewed review write page. A
 * Builder gathers the five product and vendor identifiers and the thumb type, and build() copies
 * them into a new instance. getMandatory places them beside five fixed event keys in a map that
 * the instance reuses. The schema id and version come back as constant strings.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성페이지 - 판매자 리뷰 엄지 클릭
 *
 */
public final class ReviewWriteRenewalSellerReviewThumbClick implements SchemaModel {
    /**
     * getMandatory returns this map directly, so all callers of one instance see the same map.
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
        return "4569";
    }

    /**
     * Overwrites the same eleven keys each time: five fixed, five identifiers and thumbType. A
     * field left unset in the builder appears with a null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_write_renewal_page");
        mandatory.put("eventName", "click_seller_review_thumb");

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
         * Each call builds a fresh instance from the current builder state, without checking for
         * unset fields.
         */
        public ReviewWriteRenewalSellerReviewThumbClick build() {
            return new ReviewWriteRenewalSellerReviewThumbClick(this);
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
     * Copies the values one by one and gives extra its own map, so the built object does not
     * follow later builder changes.
     */
    private ReviewWriteRenewalSellerReviewThumbClick(final Builder builder) {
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
     * Only the constructor assigns these fields, and getMandatory is the only method that reads
     * them.
     */
    @NonNull private String thumbType;
}
