/*
 * Builds the log record for a click on the review_reviewer_rank_page page, with constant mandatory
 * fields and caller extras. An instance can only be made through newBuilder() and build(), since
 * the constructor is private and takes the builder.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 다음 페이지 클릭
 */
public final class ReviewReviewerRankNextPageClick implements SchemaModel {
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
        return "1047";
    }

    @Override
    public Map getMandatory() {
        // Refilled on every call and returned as the same object, so caller edits to it remain on
        // this instance.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_rank_page");
        this.mandatory.put("eventName", "click_reviewer_rank_next_page");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map extras = new HashMap();


        public Builder addExtra(String key, Object value) {
            // A repeated key replaces the earlier value in the HashMap.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerRankNextPageClick build() {
            return new ReviewReviewerRankNextPageClick(this);
        }
    }

    private ReviewReviewerRankNextPageClick(Builder builder) {

        // Takes a copy of the extras when build() runs, so addExtra calls made afterwards do not
        // reach this record.
        this.extra.putAll(builder.extras);
    }

}
