/*
 * Records a cancel click on the product review writing page, with a snapshot of the draft: ids,
 * seller type, rating, survey, comment length, image and video counts, write type and two time
 * values. Builder setters fill eleven fields, six marked nullable and five non-null. build()
 * passes the builder to the private constructor, which copies every field and the extras.
 * getMandatory lays all eleven out beside five constant keys, and the schema version is "2" where
 * the other records use "1".
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteProductReviewCancelClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String vendorItemId;

    @NonNull
    private String productId;

    @Nullable
    private String sellerType;

    /**
     * Because this is a boxed Long, an unset rating is null and stays distinct from a rating of 0,
     * which would appear as the Long 0.
     */
    @Nullable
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

    /**
     * Both times are stored as given. Nothing derives stayTime from startTime, so keeping the two
     * consistent is up to the caller.
     */
    @NonNull
    private Long startTime;

    @NonNull
    private Long stayTime;

    /**
     * Each call yields sixteen entries, with nullable fields present as null-valued keys rather
     * than omitted; for example, a draft whose image count was never set still yields a
     * "numOfImage" key.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_product_review_page");
        mandatoryParams.put("eventName", "click_write_product_review_cancel");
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
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Each builder field is copied here one for one. A field added to the builder but not copied
     * here would stay null in the map without any error.
     */
    private ReviewWriteProductReviewCancelClick(Builder builder) {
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
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1751";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder mirrors the outer fields one to one. Setter order does not matter, and calling a
     * setter again replaces the earlier value.
     */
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

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSellerType(@Nullable String sellerType) {
            this.sellerType = sellerType;
            return this;
        }

        public Builder setRating(@Nullable Long rating) {
            this.rating = rating;
            return this;
        }

        public Builder setSurvey(@Nullable String survey) {
            this.survey = survey;
            return this;
        }

        public Builder setCommentLength(@Nullable Long commentLength) {
            this.commentLength = commentLength;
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

        public Builder setWriteType(@NonNull String writeType) {
            this.writeType = writeType;
            return this;
        }

        public Builder setStartTime(@NonNull Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setStayTime(@NonNull Long stayTime) {
            this.stayTime = stayTime;
            return this;
        }

        /**
         * Extras go into their own map, are copied once at build time and never merge with the
         * sixteen mandatory entries.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewWriteProductReviewCancelClick build() {
            return new ReviewWriteProductReviewCancelClick(this);
        }
    }
}
