/*
 * Logs a click on the review search page under the event click_review_list_search_query, carrying
 * the search query. The Builder's setQuery and putExtra values are copied in the private
 * constructor at build(), and getMandatory writes them with constant keys into one reused map that
 * later calls overwrite.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchImageClick implements SchemaModel {
    // 검색어
    @NonNull
    private String query;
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
        mandatory.put("eventName", "click_review_list_search_query");
        // The query field is published under the short key q, not query, so readers of the map
        // must look up q.
        mandatory.put("q", query);
        return mandatory;
    }

    private ReviewReviewSearchImageClick(Builder builder) {
        query = builder.query;
        // Extra entries are copied once here, so putExtra on the Builder afterwards does not
        // affect this object.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "965";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String query;
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchImageClick build() {
            return new ReviewReviewSearchImageClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setQuery(@NonNull final String query) {
            this.query = query;
            return this;
        }
    }
}
