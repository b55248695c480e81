/*
 * Represents a click on the rank icon of the review detail page. Its mandatory map holds only
 * fixed values, so the only caller input is the extras added through the Builder.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewRankClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private ReviewDetailReviewRankClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();

        // Snapshot of the builder's extras. A builder can be reused to build several records, each
        // with its own copy.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1051";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_detail");
        // No field data is added, so every call returns the same five entries.
        mandatory.put("eventName", "click_review_new_rank_icon");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Map extra = new HashMap();

        public ReviewDetailReviewRankClick build() {
            return new ReviewDetailReviewRankClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
