/*
 * Models a page view of the review search page: its mandatory map holds only domain, the view
 * category, the page type and the page name, with no eventName. The only creation path is
 * newBuilder().build(), whose private constructor copies the Builder's extra map.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchPageView implements SchemaModel {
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
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "review_search_page");
        return mandatory;
    }

    private ReviewReviewSearchPageView(Builder builder) {
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1105";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        /**
         * No shown method fills this map, so built objects start with empty extras.
         */
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchPageView build() {
            return new ReviewReviewSearchPageView(this);
        }

    }
}
