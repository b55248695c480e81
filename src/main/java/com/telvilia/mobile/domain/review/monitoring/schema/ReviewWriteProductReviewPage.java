/*
 * Builds the page-view log record for the product review write page, as a SchemaModel. A caller
 * gets a Builder from newBuilder, sets fields and extras, then calls build, which copies them into
 * the private constructor through static accessors. getMandatory fills a reused map with four
 * fixed entries plus eventName and the other seven fields, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 모니터링 - 리뷰 쓰기 > 제품 리뷰 쓰기 페이지
 * 페이지 뷰 로그 (ID:1744)
 */
public final class ReviewWriteProductReviewPage implements SchemaModel {

    /**
     * Reused: each getMandatory call overwrites the same keys in this map and returns the map
     * itself.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();


    /**
     * Set only by the constructor; unset values stay null and appear in the mandatory map as null
     * entries.
     */
    private String eventName;
    private String vendorItemId;
    private String productId;
    private String sellerType;
    private String writeType;
    private String demandType;
    private Long timeGap;
    private Long reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1744";
    }

    /**
     * Unlike the click schemas, eventName comes from the instance field rather than a constant. A
     * record built with only setTimeGap(30L) yields 12 entries, "timeGap" mapped to 30 and the
     * other seven field keys mapped to null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "write_product_review_page");
        mandatory.put("eventName", this.eventName);
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("productId", this.productId);
        mandatory.put("sellerType", this.sellerType);
        mandatory.put("writeType", this.writeType);
        mandatory.put("demandType", this.demandType);
        mandatory.put("timeGap", this.timeGap);
        mandatory.put("reviewId", this.reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * The extras are copied with putAll, so putExtra calls made on the builder after build do not
     * reach this record.
     */
    private ReviewWriteProductReviewPage(final Builder builder) {
        eventName = Builder.getEventName(builder);
        vendorItemId = Builder.getVendorItemId(builder);
        productId = Builder.getProductId(builder);
        sellerType = Builder.getSellerType(builder);
        writeType = Builder.getWriteType(builder);
        demandType = Builder.getDemandType(builder);
        timeGap = Builder.getTimeGap(builder);
        reviewId = Builder.getReviewId(builder);
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String eventName;
        private String vendorItemId;
        private String productId;
        private String sellerType;
        private String writeType;
        private String demandType;
        private Long timeGap;
        private Long reviewId;

        /**
         * Kept apart from the mandatory fields, so an extra key equal to a mandatory key name does
         * not replace that entry.
         */
        private Map extra = new HashMap();

        /**
         * A new Builder field reaches the log only if the constructor reads it through an accessor
         * and getMandatory puts it.
         */
        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getDemandType(final Builder builder) {
            return builder.demandType;
        }

        static String getEventName(final Builder builder) {
            return builder.eventName;
        }

        static String getProductId(final Builder builder) {
            return builder.productId;
        }

        static Long getReviewId(final Builder builder) {
            return builder.reviewId;
        }

        static String getSellerType(final Builder builder) {
            return builder.sellerType;
        }

        static Long getTimeGap(final Builder builder) {
            return builder.timeGap;
        }

        static String getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        static String getWriteType(final Builder builder) {
            return builder.writeType;
        }

        public ReviewWriteProductReviewPage build() {
            return new ReviewWriteProductReviewPage(this);
        }

        /**
         * 수요조사 구분값
         */
        public Builder setDemandType(final String demandType) {
            // Like every setter here, it stores the value unchecked, null included, and returns
            // this Builder so calls chain.
            this.demandType = demandType;
            return this;
        }

        /**
         * 상품 아이디
         */
        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 리뷰아이디
         */
        public Builder setReviewId(final Long reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        /**
         * 판매 유형
         */
        public Builder setSellerType(final String sellerType) {
            this.sellerType = sellerType;
            return this;
        }

        /**
         * 시간 간격
         */
        public Builder setTimeGap(final Long timeGap) {
            this.timeGap = timeGap;
            return this;
        }

        /**
         * 아이템 아이디
         */
        public Builder setVendorItemId(final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * 작성 유형
         */
        public Builder setWriteType(final String writeType) {
            this.writeType = writeType;
            return this;
        }
    }
}
