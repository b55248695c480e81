/*
 * Builds the analytics payload for the cancel button at the bottom of the comment dialog on the
 * review write page. A Builder collects the review type and any extra pairs, and build() copies
 * them into a new instance. Its getMandatory adds reviewType to five fixed event keys.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰관리 > 코멘트 Dialog 하단 취소 버튼
 */
public final class ReviewWriteReviewCommentCancelClick implements SchemaModel {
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
        return "987";
    }

    /**
     * Refills and returns one per-instance map. reviewType goes in as null if it was never set,
     * since nothing validates it.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_write_review_comment_cancel");

        mandatory.put("reviewType", reviewType);


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewType; //리뷰타입
        private Map<String, Object> extra = new HashMap<>();


        public ReviewWriteReviewCommentCancelClick build() {
            return new ReviewWriteReviewCommentCancelClick(this);
        }

        /**
         * Free-form entries are kept until build(), and a repeated key overwrites the earlier
         * value.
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
     * Copies reviewType and the extra entries, so this instance stays independent of later builder
     * calls.
     */
    private ReviewWriteReviewCommentCancelClick(final Builder builder) {
        this.reviewType = builder.reviewType;

        this.extra.putAll(builder.extra);
    }

    @NonNull
    private String reviewType;


}
