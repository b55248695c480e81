/*
 * Builds the log record for a tap on the cancel button of the product review write page, as a
 * SchemaModel. A caller takes a Builder from newBuilder, sets any of its eleven fields and any
 * extra entries in any order, then calls build. The private constructor copies each value out
 * through the Builder's static accessors. After that, getMandatory fills a map with five fixed
 * entries naming the domain, category, type, page and event, plus one entry per field, while
 * getExtra hands back the free-form entries and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 모니터링 - 리뷰 쓰기 > 제품 리뷰 쓰기 페이지
 * 쓰기 창 취소 버튼 클릭 이벤트 (ID:1751)
 */
public final class ReviewWriteProductReviewCancelClick implements SchemaModel {

    /**
     * Reused across calls: getMandatory writes into this same map each time and returns it, so its
     * keys stay fixed and each call overwrites the earlier values instead of growing the map.
     */
    private final Map mandatory = new HashMap();
    /**
     * Filled once, in the constructor, from the builder's extras; getExtra returns this map
     * itself, so changes made through the returned map show in later calls.
     */
    private final Map extra = new HashMap();


    /**
     * Set only by the constructor; a field the builder left unset stays null and is still written
     * to the mandatory map, as a null value.
     */
    private String vendorItemId;
    private String productId;
    private String sellerType;
    private Long rating;
    private String survey;
    private Long commentLength;
    private Long numOfImage;
    private Long numOfVideo;
    private String writeType;
    private Long startTime;
    private Long stayTime;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1751";
    }

    /**
     * HashMap accepts null values, so every key is present even when unset: a record built with
     * only setRating(5L) yields 16 entries, with "rating" mapped to 5 and the other ten field keys
     * mapped to null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_product_review_page");
        mandatory.put("eventName", "click_write_product_review_cancel");
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("productId", this.productId);
        mandatory.put("sellerType", this.sellerType);
        mandatory.put("rating", this.rating);
        mandatory.put("survey", this.survey);
        mandatory.put("commentLength", this.commentLength);
        mandatory.put("numOfImage", this.numOfImage);
        mandatory.put("numOfVideo", this.numOfVideo);
        mandatory.put("writeType", this.writeType);
        mandatory.put("startTime", this.startTime);
        mandatory.put("stayTime", this.stayTime);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Runs only from Builder.build. The extras are copied with putAll, so the record does not
     * share the builder's map, though the keys and values themselves are the same objects.
     */
    private ReviewWriteProductReviewCancelClick(final Builder builder) {
        vendorItemId = Builder.getVendorItemId(builder);
        productId = Builder.getProductId(builder);
        sellerType = Builder.getSellerType(builder);
        rating = Builder.getRating(builder);
        survey = Builder.getSurvey(builder);
        commentLength = Builder.getCommentLength(builder);
        numOfImage = Builder.getNumOfImage(builder);
        numOfVideo = Builder.getNumOfVideo(builder);
        writeType = Builder.getWriteType(builder);
        startTime = Builder.getStartTime(builder);
        stayTime = Builder.getStayTime(builder);
        // Example: putExtra("a", 1), build, then putExtra("a", 2) on the same builder leaves this
        // record's "a" at 1, while a second build would see 2.
        extra.putAll(Builder.getExtra(builder));
    }

    public static final class Builder {
        private String vendorItemId;
        private String productId;
        private String sellerType;
        private Long rating;
        private String survey;
        private Long commentLength;
        private Long numOfImage;
        private Long numOfVideo;
        private String writeType;
        private Long startTime;
        private Long stayTime;

        private Map extra = new HashMap();

        /**
         * The constructor calls each accessor once, so a new Builder field reaches the log only if
         * the constructor reads it and getMandatory puts it.
         */
        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static Long getCommentLength(final Builder builder) {
            return builder.commentLength;
        }

        static Long getNumOfImage(final Builder builder) {
            return builder.numOfImage;
        }

        static Long getNumOfVideo(final Builder builder) {
            return builder.numOfVideo;
        }

        static String getProductId(final Builder builder) {
            return builder.productId;
        }

        static Long getRating(final Builder builder) {
            return builder.rating;
        }

        static String getSellerType(final Builder builder) {
            return builder.sellerType;
        }

        static Long getStartTime(final Builder builder) {
            return builder.startTime;
        }

        static Long getStayTime(final Builder builder) {
            return builder.stayTime;
        }

        static String getSurvey(final Builder builder) {
            return builder.survey;
        }

        static String getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        static String getWriteType(final Builder builder) {
            return builder.writeType;
        }

        public ReviewWriteProductReviewCancelClick build() {
            return new ReviewWriteProductReviewCancelClick(this);
        }

        /**
         * Stores any object under the key, replacing an earlier value for the same key, and
         * returns this Builder so calls chain.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * 글자수
         */
        public Builder setCommentLength(final Long commentLength) {
            // Like every setter here, it makes no check: null, zero or negative numbers are stored
            // as given and written unchanged into the mandatory map.
            this.commentLength = commentLength;
            return this;
        }

        /**
         * 이미지 첨부 개수
         */
        public Builder setNumOfImage(final Long numOfImage) {
            this.numOfImage = numOfImage;
            return this;
        }

        /**
         * 비디오 첨부 개수
         */
        public Builder setNumOfVideo(final Long numOfVideo) {
            this.numOfVideo = numOfVideo;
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
         * 별점
         */
        public Builder setRating(final Long rating) {
            this.rating = rating;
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
         * 리뷰화면에 진입한 시각
         */
        public Builder setStartTime(final Long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * 리뷰화면에 머물러 있었던 시간
         */
        public Builder setStayTime(final Long stayTime) {
            this.stayTime = stayTime;
            return this;
        }

        /**
         * 만족도
         */
        public Builder setSurvey(final String survey) {
            this.survey = survey;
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
