/*
 * Builds the log record for a click on the review_reviewer_rank_page page, with the event name
 * click_reviewer_ranking_reviewer. The Builder gathers extras and passes them to the private
 * constructor, while getMandatory supplies fixed fields and getId and getVersion give fixed
 * strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 사용자 리뷰어 페이지로 이동
 */
public final class ReviewReviewerRankReviewerClick implements SchemaModel {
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
        return "1048";
    }

    @Override
    public Map getMandatory() {
        // Writes constants into this instance's own map on every call and returns that map, so
        // repeated calls give the same content.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_rank_page");
        this.mandatory.put("eventName", "click_reviewer_ranking_reviewer");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map extras = new HashMap();


        public Builder addExtra(String key, Object value) {
            // Null keys and values are accepted by HashMap, and a repeated key overwrites.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerRankReviewerClick build() {
            return new ReviewReviewerRankReviewerClick(this);
        }
    }

    private ReviewReviewerRankReviewerClick(Builder builder) {

        // Copies the extras at build time, so one builder can produce several independent records.
        this.extra.putAll(builder.extras);
    }

}
