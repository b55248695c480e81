/*
 * Logs a click on the write-review action in the review-writing product list as event "939",
 * version "3". It carries product, vendor item, seller and vendor identifiers, an optional demand
 * type and a time gap. Unlike the single-id events beside it, the page name comes from the caller
 * instead of being fixed. The Builder holds each value until build() copies them across, and
 * getMandatory then writes them over fixed domain, category, type and event-name entries each time
 * it is called.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰작성 상품목록 -> 리뷰작성 클릭
 */
public final class ReviewAddReviewListWriteClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Supplied by the caller, so this event id can be logged from more than one page; it is stored
     * under "pageName" exactly as given.
     */
    @NonNull
    private String pageName;
    @NonNull
    private String productId;
    @NonNull
    private String vendorItemId;
    @NonNull
    private String sellerType;
    @NonNull
    private String vendorId;
    /**
     * The only field marked as optional. A null here still ends up as a "demandType" key with a
     * null value, not as a missing key.
     */
    @Nullable
    private String demandType;
    /**
     * A boxed Long, so an unset builder value stays null and is stored as null under "timeGap"
     * instead of failing on unboxing.
     */
    @NonNull
    private Long timeGap;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "939";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "3";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_review_write_review");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sellerType", sellerType);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("demandType", demandType);
        // Eleven keys in all are written; HashMap keeps no insertion order, so consumers should
        // not rely on key order.
        mandatoryParams.put("timeGap", timeGap);
        return mandatoryParams;
    }

    private ReviewAddReviewListWriteClick(Builder builder) {
        pageName = builder.pageName;
        productId = builder.productId;
        vendorItemId = builder.vendorItemId;
        sellerType = builder.sellerType;
        vendorId = builder.vendorId;
        demandType = builder.demandType;
        timeGap = builder.timeGap;
        // Copied after the typed fields, but the two sets live in separate maps and cannot
        // overwrite each other here.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String pageName;
        private String productId;
        private String vendorItemId;
        private String sellerType;
        private String vendorId;
        private String demandType;
        private Long timeGap;

        public ReviewAddReviewListWriteClick build() {
            return new ReviewAddReviewListWriteClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * 페이지명
         */
        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }

        /**
         * 상품 ID
         */
        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 상품 아이템 ID
         */
        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * 판매자 타입
         */
        public Builder setSellerType(@NonNull String sellerType) {
            this.sellerType = sellerType;
            return this;
        }

        /**
         * 판매자 아이디
         */
        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setDemandType(@Nullable String demandType) {
            this.demandType = demandType;
            return this;
        }

        /**
         * 시간 차
         */
        public Builder setTimeGap(@NonNull Long timeGap) {
            // Takes a Long; a primitive long argument is autoboxed on the way in.
            this.timeGap = timeGap;
            return this;
        }
    }
}
