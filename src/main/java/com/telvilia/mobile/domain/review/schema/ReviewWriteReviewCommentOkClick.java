/*
 * Builds the analytics payload for the confirm button at the bottom of the comment dialog on the
 * review write page. A Builder collects the review type and any extra pairs, and build() copies
 * them into a new instance. Its getMandatory adds reviewType to five fixed event keys.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰관리 > 코멘트 Dialog 하단 확인 버튼
 */
public final class ReviewWriteReviewCommentOkClick implements SchemaModel {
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
        return "986";
    }

    /**
     * Refills and returns one per-instance map. An unset reviewType is stored as a null value
     * rather than left out.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_write_review_comment_ok");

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


        public ReviewWriteReviewCommentOkClick build() {
            return new ReviewWriteReviewCommentOkClick(this);
        }

        /**
         * Free-form entries are held in the builder, and the last value wins for a repeated key.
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
     * Copies reviewType and the extra entries into this instance, so the builder can be reused
     * without affecting it.
     */
    private ReviewWriteReviewCommentOkClick(final Builder builder) {
        this.reviewType = builder.reviewType;

        this.extra.putAll(builder.extra);
    }

    @NonNull
    private String reviewType;


}
