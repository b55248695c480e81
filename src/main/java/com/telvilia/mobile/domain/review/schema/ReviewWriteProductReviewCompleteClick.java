/*
 * Captures one click on write_product_review_page, with eventName
 * click_write_product_review_complete, as a SchemaModel record. Callers set values on the nested
 * Builder in any order and then call build(), which copies every field and the extras into a new
 * instance. The instance does no more work until getMandatory() is called. That method merges five
 * fixed tags with the fourteen captured values into one map. getExtra(), getId() and getVersion()
 * supply the rest of the SchemaModel contract.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class ReviewWriteProductReviewCompleteClick implements SchemaModel {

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
        private Long shortCommentLength;
        private String demandType;
        private Long timeGap;

        /**
         * Holds caller-supplied extras until build(). A builder reused for several build() calls
         * passes all extras gathered so far to each new instance.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * May be called more than once. Each call makes a new instance with its own copy of the
         * extras map, but the String and Long values are shared references.
         */
        public ReviewWriteProductReviewCompleteClick build() {
            return new ReviewWriteProductReviewCompleteClick(this);
        }

        public Builder setStayTime(@NonNull Long stayTime) {
            this.stayTime = stayTime;

            return this;
        }

        public Builder setSurvey(@Nullable String survey) {
            this.survey = survey;

            return this;
        }

        public Builder setTimeGap(@NonNull Long timeGap) {
            this.timeGap = timeGap;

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

        /**
         * A repeated attrName replaces the earlier value, so putExtra("a", 1).putExtra("a", 2)
         * leaves only a=2. HashMap accepts a null key and null values, so both are stored as
         * given.
         */
        public Builder putExtra(String attrName, Object attrValue) {
            this.extraParams.put(attrName, attrValue);
            return this;
        }

        public Builder setCommentLength(@Nullable Long commentLength) {
            this.commentLength = commentLength;

            return this;
        }

        public Builder setDemandType(@Nullable String demandType) {
            this.demandType = demandType;

            return this;
        }

        public Builder setNumOfImage(@Nullable Long numOfImage) {
            this.numOfImage = numOfImage;

            return this;
        }

        public Builder setNumOfVideo(@Nullable Long numOfVideo) {
            this.numOfVideo = numOfVideo;

            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;

            return this;
        }

        public Builder setRating(@NonNull Long rating) {
            this.rating = rating;

            return this;
        }

        public Builder setSellerType(@Nullable String sellerType) {
            this.sellerType = sellerType;

            return this;
        }

        public Builder setShortCommentLength(@NonNull Long shortCommentLength) {
            this.shortCommentLength = shortCommentLength;

            return this;
        }

        public Builder setStartTime(@NonNull Long startTime) {
            this.startTime = startTime;

            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    private String vendorItemId;
    @NonNull
    private String productId;
    @Nullable
    private String sellerType;
    @NonNull
    private Long rating;
    @Nullable
    private String survey;
    @Nullable
    private Long commentLength;
    @Nullable
    private Long numOfImage;
    @Nullable
    private Long numOfVideo;
    @NonNull
    private String writeType;
    @NonNull
    private Long startTime;
    @NonNull
    private Long stayTime;
    @NonNull
    private Long shortCommentLength;
    @Nullable
    private String demandType;
    @NonNull
    private Long timeGap;

    /**
     * Reused across calls: getMandatory() writes into this same map each time and returns it
     * rather than a fresh copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Returns the internal map itself, so entries a caller adds or removes change what later
     * getExtra() calls return.
     */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Keys are overwritten on each call, so repeated calls yield the same 19 entries: 5 fixed tags
     * plus 14 fields. Nullable fields are stored as null values, not left out, so
     * containsKey("survey") is true even if setSurvey was never called. Any extra key a caller put
     * into the returned map survives later calls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","review");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","write_product_review_page");
        mandatoryParams.put("eventName","click_write_product_review_complete");

        // All keys are distinct, so the order of these puts does not matter, and HashMap iteration
        // order will not follow it.
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("sellerType", sellerType);
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("survey", survey);
        mandatoryParams.put("commentLength", commentLength);
        mandatoryParams.put("numOfImage", numOfImage);
        mandatoryParams.put("numOfVideo", numOfVideo);
        mandatoryParams.put("writeType", writeType);
        mandatoryParams.put("startTime", startTime);
        mandatoryParams.put("stayTime", stayTime);
        mandatoryParams.put("shortCommentLength", shortCommentLength);
        mandatoryParams.put("demandType", this.demandType);
        mandatoryParams.put("timeGap", timeGap);

        return mandatoryParams;
    }

    /**
     * Private, so instances come only from Builder.build(). Each builder field is read once here,
     * so later setter calls on the same builder do not affect this instance.
     */
    private ReviewWriteProductReviewCompleteClick(Builder builder) {
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        sellerType = builder.sellerType;
        rating = builder.rating;
        survey = builder.survey;
        commentLength = builder.commentLength;
        numOfImage = builder.numOfImage;
        numOfVideo = builder.numOfVideo;
        writeType = builder.writeType;
        startTime = builder.startTime;
        stayTime = builder.stayTime;
        shortCommentLength = builder.shortCommentLength;
        demandType = builder.demandType;
        timeGap = builder.timeGap;

        // Copies the entries rather than keeping the builder's map, so a putExtra after build()
        // does not reach this instance.
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Returns a fixed string that no call changes; getVersion() supplies the version paired with
     * it.
     */
    @Override
    public String getId() {
        return "1752";
    }

    @Override
    public String getVersion() {
        return "3";
    }
}
