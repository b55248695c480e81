/*
 * Builds the analytics payload for closing the attachment dialog on the review write form. The
 * mandatory map carries only five fixed event keys. Any caller-supplied data must go through
 * putExtra before build().
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰관리 > (작성 / 수정) > 리뷰 작성 폼 > 첨부 다이얼로그 닫기
 * eventName: click_review_write_attachment_dialog_close
 */
public final class ReviewWriteReviewAttachCloseClick implements SchemaModel {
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
        return "993";
    }

    /**
     * Holds no builder data. Each call rewrites the same constant entries into the one map this
     * instance keeps, and returns that map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_review_write_attachment_dialog_close");


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();


        public ReviewWriteReviewAttachCloseClick build() {
            return new ReviewWriteReviewAttachCloseClick(this);
        }

        /**
         * Entries wait in the builder map until build(). For a duplicate key, the last value is
         * kept.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }

    /**
     * The builder's extra entries are copied once, here, so the built instance keeps its own map.
     */
    private ReviewWriteReviewAttachCloseClick(final Builder builder) {

        this.extra.putAll(builder.extra);
    }

}
