/*
 * Builds the analytics payload for tapping the photo-review writing tip on the review write form.
 * getMandatory sends only fixed keys. Any further data comes from extra entries added with
 * putExtra before build().
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * “포토 리뷰는 이렇게 써주세요!” 클릭
 */
public final class ReviewWriteReviewAttachGuideClick implements SchemaModel {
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
        return "1023";
    }

    /**
     * Writes the same five fixed entries on every call and returns this instance's single map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_review_advanced_write_attach_tip");


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();


        public ReviewWriteReviewAttachGuideClick build() {
            return new ReviewWriteReviewAttachGuideClick(this);
        }

        /**
         * Stores the entry in the builder. A second put with the same key replaces the first.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }

    /**
     * Copies the builder's extra entries into this instance's own map, so later putExtra calls do
     * not reach it.
     */
    private ReviewWriteReviewAttachGuideClick(final Builder builder) {

        this.extra.putAll(builder.extra);
    }

}
