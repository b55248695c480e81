/*
 * Builds the page-view log record for the recommendation feed list. The builder takes a feed id,
 * and the private constructor copies that id and the builder's extra map into the instance.
 * getMandatory then writes fixed domain, category, type and page name keys plus the feed id, and
 * getId and getVersion return constant identifiers.
 */
package com.telvilia.mobile.domain.plp.recommendation.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeRecommendationListPageView implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();
    @NonNull
    private String feedId;

    public static HomeRecommendationListPageView.Builder builder() {
        return new HomeRecommendationListPageView.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the instance's own map, so callers that add to it change this record directly.
        return this.extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The keys are rewritten on every call, so repeated calls overwrite the same entries, and
        // a feedId changed since the last call would show up here.
        this.mandatory.put("domain", "recommendation");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "recommendation_feed_list");
        this.mandatory.put("feedId", this.feedId);
        return this.mandatory;
    }

    private HomeRecommendationListPageView(HomeRecommendationListPageView.Builder builder) {
        this.feedId = builder.feedId;
        // putAll copies the entries, so later changes to the builder's map do not reach this
        // record.
        this.extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "1453";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();
        private String feedId;

        public Builder() {
        }

        public HomeRecommendationListPageView build() {
            return new HomeRecommendationListPageView(this);
        }

        public HomeRecommendationListPageView.Builder feedId(@NonNull String feedId) {
            this.feedId = feedId;
            return this;
        }
    }
}
