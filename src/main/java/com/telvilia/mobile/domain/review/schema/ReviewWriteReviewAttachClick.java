/*
 * Builds the analytics payload for tapping the photo/video attach button on the review write form.
 * A Builder takes a review type and any extra key-value pairs, and build() copies both into a new
 * instance. getMandatory returns the fixed event keys plus reviewType in a reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰관리 > (작성 / 수정) > 리뷰 작성 폼 > 사진/동영상 버튼
 */
public final class ReviewWriteReviewAttachClick implements SchemaModel {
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
        return "988";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_write_review_attach");

        // reviewType is null here if setReviewType was never called, since build() does not check
        // it.
        mandatory.put("reviewType", reviewType);


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewType; //리뷰종류
        private Map<String, Object> extra = new HashMap<>();


        public ReviewWriteReviewAttachClick build() {
            return new ReviewWriteReviewAttachClick(this);
        }

        /**
         * Adds one free-form entry, and a repeated key replaces the earlier value. The entries
         * reach the instance only when build() copies them.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }

    /**
     * The extra entries are copied into a new map, so putExtra calls made after build() leave this
     * instance untouched.
     */
    private ReviewWriteReviewAttachClick(final Builder builder) {
        this.reviewType = builder.reviewType;

        this.extra.putAll(builder.extra);
    }

    @NonNull
    private String reviewType;
}
