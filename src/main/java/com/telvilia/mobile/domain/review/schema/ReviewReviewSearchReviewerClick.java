/*
 * Records a tap on a reviewer within the review search page, with no payload of its own besides
 * caller extras. build() passes the Builder to the private constructor, which copies the extras,
 * and getMandatory fills a reused map with the five fixed keys for domain, category, type, page
 * and event.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchReviewerClick implements SchemaModel {
    /**
     * Overwritten in place on each getMandatory call and handed out by reference, not copied.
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
        mandatory.put("eventName", "click_review_search_reviewer");
        return mandatory;
    }

    private ReviewReviewSearchReviewerClick(Builder builder) {
        // Later putExtra calls on the Builder are not seen here because the entries are copied
        // once.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1063";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchReviewerClick build() {
            return new ReviewReviewSearchReviewerClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

    }
}
