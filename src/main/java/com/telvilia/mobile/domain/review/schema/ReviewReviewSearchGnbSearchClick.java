/*
 * Represents a tap on the top gnb review search control of the review search page; it has no
 * payload fields, only constant keys plus caller extras. Extras gathered with putExtra are copied
 * by the private constructor at build(), and getMandatory returns a reused map holding the five
 * fixed keys.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchGnbSearchClick implements SchemaModel {
    /**
     * Rewritten in place on every getMandatory call and returned by reference, so all callers see
     * the same instance.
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
        mandatory.put("eventName", "click_top_gnb_review_search");
        return mandatory;
    }

    private ReviewReviewSearchGnbSearchClick(Builder builder) {
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "967";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchGnbSearchClick build() {
            return new ReviewReviewSearchGnbSearchClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

    }
}
