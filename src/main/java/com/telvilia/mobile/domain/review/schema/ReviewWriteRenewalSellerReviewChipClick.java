/*
 * Builds the analytics payload for a seller-review chip click on the renewed review write page.
 * Chained Builder setters collect the five product and vendor identifiers plus the question, chip,
 * click flag and thumb type. build() copies them into a new instance, and getMandatory adds those
 * nine values to five fixed event keys in one reused map. getId and getVersion return constant
 * strings that label this schema.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성페이지 - 판매자 리뷰 칩 클릭
 */
public final class ReviewWriteRenewalSellerReviewChipClick implements SchemaModel {
    /**
     * Shared by every getMandatory call, because the method refills and returns this very object
     * rather than a copy.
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
        return "4570";
    }

    /**
     * Sends nine builder values beside the fixed keys. isClick goes out as whatever String the
     * caller set, not as a boolean. Any value never set goes in as a null entry.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_write_renewal_page");
        mandatory.put("eventName", "click_seller_review_chip");

        mandatory.put("serviceType", serviceType);
        mandatory.put("vendorId", vendorId);
        mandatory.put("productId", productId);
        mandatory.put("itemId", itemId);
        mandatory.put("vendorItemId", vendorItemId);

        mandatory.put("question", question);
        mandatory.put("chip", chip);
        mandatory.put("isClick", isClick);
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
        private String question; // 질문
        private String chip; // 판매자 리뷰 칩
        private String isClick; // 칩 클릭 여부
        private String thumbType; // 엄지 종류

        private Map<String, Object> extra = new HashMap<>();

        /**
         * No validation happens here, so a missing setter call shows up only as a null in the
         * mandatory map.
         */
        public ReviewWriteRenewalSellerReviewChipClick build() {
            return new ReviewWriteRenewalSellerReviewChipClick(this);
        }

        public Builder setChip(@NonNull String chip) {
            this.chip = chip;
            return this;
        }

        public Builder setIsClick(@NonNull String isClick) {
            this.isClick = isClick;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }


        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setQuestion(@NonNull String question) {
            this.question = question;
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
     * Copies each builder field by name. extra gets its own map filled with the builder's entries,
     * so later builder changes don't reach this instance.
     */
    private ReviewWriteRenewalSellerReviewChipClick(final Builder builder) {
        this.serviceType = builder.serviceType;
        this.vendorId = builder.vendorId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.question = builder.question;

        this.chip = builder.chip;
        this.isClick = builder.isClick;
        this.thumbType = builder.thumbType;


        this.extra.putAll(builder.extra);
    }

    @NonNull
    private String serviceType;
    @NonNull
    private String vendorId;
    @NonNull
    private Long productId;
    /**
     * The field order here differs from the builder and from getMandatory. This has no effect,
     * since the constructor sets each field by name.
     */
    @NonNull
    private String question;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String chip;

    /**
     * Each field is written once, in the constructor, and read only by getMandatory.
     */
    @NonNull private String isClick;
    @NonNull private String thumbType;
}
