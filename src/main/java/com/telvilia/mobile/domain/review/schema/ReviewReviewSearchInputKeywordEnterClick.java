/*
 * Logs pressing enter in the keyword input of the review search page, with the typed query as its
 * one variable value. Builder setters and putExtra feed build(), whose private constructor copies
 * them. getMandatory writes the query under key q beside constant page and event keys in a reused
 * map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewSearchInputKeywordEnterClick implements SchemaModel {
    // 검색어
    @Nullable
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
        mandatory.put("eventName", "click_review_search_input_keyword_enter");
        // query is @Nullable here, unlike the search query click, so the q entry may hold null;
        // the key is still present.
        mandatory.put("q", query);
        return mandatory;
    }

    private ReviewReviewSearchInputKeywordEnterClick(Builder builder) {
        query = builder.query;
        // Copying the extras at construction keeps later Builder edits out of the built record.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "963";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String query;
        private Map<String, Object> extra = new HashMap<>();


        public ReviewReviewSearchInputKeywordEnterClick build() {
            return new ReviewReviewSearchInputKeywordEnterClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setQuery(@Nullable final String query) {
            this.query = query;
            return this;
        }
    }
}
