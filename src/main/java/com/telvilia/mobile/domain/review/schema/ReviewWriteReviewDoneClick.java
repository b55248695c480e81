/*
 * Builds the analytics payload for the done button of the review write form, summarising what was
 * entered for both seller and product. A Builder gathers the product and vendor item ids as
 * Strings, seller and product ratings, survey question texts, comment lengths, image counts, the
 * product video count and a write type, plus free-form extras. build() copies them into a new
 * instance. getMandatory merges all twelve values with five fixed event keys in one reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰관리 > 리뷰 (작성 / 수정) - 작성 폼 완료 버튼
 */
public final class ReviewWriteReviewDoneClick implements SchemaModel {
    /**
     * getMandatory returns this same object on every call. Keys already present are overwritten,
     * not added again.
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
        return "990";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_write_review_done");

        mandatory.put("productId", productId);
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("sellerRating", sellerRating);
        mandatory.put("sellerSurvey", sellerSurvey);
        mandatory.put("sellerCommentLength", sellerCommentLength);
        mandatory.put("sellerNumOfImage", sellerNumOfImage);
        mandatory.put("productRating", productRating);
        mandatory.put("productSurvey", productSurvey);
        mandatory.put("productCommentLength", productCommentLength);
        mandatory.put("productNumOfImage", productNumOfImage);
        mandatory.put("productNumOfVideo", productNumOfVideo);
        mandatory.put("writeType", writeType);


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The id fields here are Strings, while the renewal schemas use Long for productId and
     * vendorItemId. The two kinds of payload therefore carry differently typed values under the
     * same key names.
     */
    public static final class Builder {
        private String productId; //리뷰작성 상품번호
        private String vendorItemId; //리뷰작성 가격번호
        private Long sellerRating; //판매자 별점
        private String sellerSurvey; //판매자 연결된 앙케이트 질문문구
        private Long sellerCommentLength; //판매자 텍스트길이
        private Long sellerNumOfImage; //판매자 사진개수
        private Long productRating; //리뷰작성 상품 별점
        private String productSurvey; //리뷰작성 연결된 앙케이트 질문문구
        private Long productCommentLength; //리뷰작성 상품 텍스트길이
        private Long productNumOfImage; //리뷰작성 상품 사진개수
        private Long productNumOfVideo; //리뷰작성 상품 동영상 개수
        private String writeType; //작성 유형

        private Map<String, Object> extra = new HashMap<>();


        /**
         * No field is checked. For example, a builder with only setProductId called yields a map
         * in which the other eleven data keys map to null.
         */
        public ReviewWriteReviewDoneClick build() {
            return new ReviewWriteReviewDoneClick(this);
        }

        /**
         * Adds one extra pair, and the last value wins for a duplicate key. Only entries present
         * when build() runs are copied.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setProductCommentLength(@NonNull Long productCommentLength) {
            this.productCommentLength = productCommentLength;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setProductNumOfImage(@NonNull Long productNumOfImage) {
            this.productNumOfImage = productNumOfImage;
            return this;
        }

        public Builder setProductNumOfVideo(@NonNull Long productNumOfVideo) {
            this.productNumOfVideo = productNumOfVideo;
            return this;
        }

        public Builder setProductRating(@NonNull Long productRating) {
            this.productRating = productRating;
            return this;
        }

        /**
         * Accepts null for a survey question that may be absent. The null is still sent under
         * productSurvey.
         */
        public Builder setProductSurvey(@Nullable  String productSurvey) {
            this.productSurvey = productSurvey;
            return this;
        }

        public Builder setSellerCommentLength(@NonNull Long sellerCommentLength) {
            this.sellerCommentLength = sellerCommentLength;
            return this;
        }

        public Builder setSellerNumOfImage(@NonNull Long sellerNumOfImage) {
            this.sellerNumOfImage = sellerNumOfImage;
            return this;
        }

        public Builder setSellerRating(@NonNull Long sellerRating) {
            this.sellerRating = sellerRating;
            return this;
        }

        /**
         * Null is allowed here as well, and it ends up as a null sellerSurvey entry in the
         * mandatory map.
         */
        public Builder setSellerSurvey(@Nullable String sellerSurvey) {
            this.sellerSurvey = sellerSurvey;
            return this;
        }

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setWriteType(@NonNull String writeType) {
            this.writeType = writeType;
            return this;
        }
    }

    /**
     * Copies all twelve builder fields and puts the extra entries in a new map, so the instance
     * does not change if the builder is reused.
     */
    private ReviewWriteReviewDoneClick(final Builder builder) {
        this.productId = builder.productId;
        this.vendorItemId = builder.vendorItemId;
        this.sellerRating = builder.sellerRating;
        this.sellerSurvey = builder.sellerSurvey;
        this.sellerCommentLength = builder.sellerCommentLength;
        this.sellerNumOfImage = builder.sellerNumOfImage;
        this.productRating = builder.productRating;
        this.productSurvey = builder.productSurvey;
        this.productCommentLength = builder.productCommentLength;
        this.productNumOfImage = builder.productNumOfImage;
        this.productNumOfVideo = builder.productNumOfVideo;
        this.writeType = builder.writeType;


        this.extra.putAll(builder.extra);
    }

    @NonNull
    private String productId;
    @NonNull
    private String vendorItemId;
    @NonNull
    private Long sellerRating;
    @Nullable
    private String sellerSurvey;
    @NonNull
    private Long sellerCommentLength;
    @NonNull
    private Long sellerNumOfImage;
    @NonNull
    private Long productRating;
    @Nullable
    private String productSurvey;
    @NonNull
    private Long productCommentLength;
    @NonNull
    private Long productNumOfImage;
    @NonNull
    private Long productNumOfVideo;
    @NonNull
    private String writeType;
}
