/*
 * Records a report tap on the review search page; beyond constant routing keys it carries only
 * caller extras. putExtra values are copied by the private constructor during build(), and
 * getMandatory writes five fixed keys into a map reused across calls.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchReportClick implements SchemaModel {
    /**
     * Returned by reference from getMandatory, so every call and caller share this instance.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_search_page");
        mandatory.put("eventName", "click_review_report");
        return mandatory;
    }

    private ReviewReviewSearchReportClick(Builder builder) {
        // Copied at construction, so the Builder can keep changing without touching built records.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1061";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchReportClick build() {
            return new ReviewReviewSearchReportClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

    }
}
