/*
 * Builds the log record for a click on the review_reviewer_page page, exposing fixed fields, a
 * fixed id and version, and caller extras. An instance comes only from newBuilder() and build(),
 * because the constructor is private and takes the builder.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 이동 버튼 클릭
 */
public final class ReviewReviewerGoToMyProfileClick implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "1015";
    }

    @Override
    public Map getMandatory() {
        // Writes constants into the instance's own map on each call and returns that map itself,
        // so changes a caller makes to it stay on this object.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_page");
        this.mandatory.put("eventName", "click_reviewer_go_to_my_page_click");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map extras = new HashMap();


        public Builder addExtra(String key, Object value) {
            // Returns the same builder so calls can be chained before build().
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerGoToMyProfileClick build() {
            return new ReviewReviewerGoToMyProfileClick(this);
        }
    }

    private ReviewReviewerGoToMyProfileClick(Builder builder) {

        // Copies the extras at build time, so later builder changes do not affect this record.
        this.extra.putAll(builder.extras);
    }

}
