/*
 * Builds the log record for a click on the review_reviewer_page page, with constant mandatory
 * fields, a fixed id and version, and caller extras. An instance comes only from newBuilder(),
 * addExtra and build(), since the constructor is private.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 프로파일 이미지 클릭
 */
public final class ReviewReviewerProfileImageClick implements SchemaModel {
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
        return "1016";
    }

    @Override
    public Map getMandatory() {
        // Writes the same constants on every call into the instance's own map and returns that map
        // itself.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_page");
        this.mandatory.put("eventName", "click_reviewer_profile_image_click");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map extras = new HashMap();


        public Builder addExtra(String key, Object value) {
            // A null key or value is accepted by HashMap, and a repeated key overwrites.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerProfileImageClick build() {
            return new ReviewReviewerProfileImageClick(this);
        }
    }

    private ReviewReviewerProfileImageClick(Builder builder) {

        // Copies the extras at build time, so later builder changes are not seen here.
        this.extra.putAll(builder.extras);
    }

}
