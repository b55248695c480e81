/*
 * Builds the log record for a click on the review_reviewer_page page, with constant mandatory
 * fields and caller extras. Callers go through newBuilder(), addExtra and build(), and the built
 * object keeps its own copy of the extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 상단 내 리뷰어 랭킹 아이콘 클릭
 */
public final class ReviewReviewerProfileRankIconClick implements SchemaModel {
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
        return "1017";
    }

    @Override
    public Map getMandatory() {
        // Writes five constant pairs on each call; because the values never change, calling it
        // again leaves the map as it was.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_page");
        this.mandatory.put("eventName", "click_reviewer_profile_rank_icon");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map extras = new HashMap();

        public Builder addExtra(String key, Object value) {
            // Returns this builder so calls can be chained.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerProfileRankIconClick build() {
            return new ReviewReviewerProfileRankIconClick(this);
        }
    }

    private ReviewReviewerProfileRankIconClick(Builder builder) {

        // putAll copies the entries, so the builder's map and this object's map stay separate.
        this.extra.putAll(builder.extras);
    }
}
