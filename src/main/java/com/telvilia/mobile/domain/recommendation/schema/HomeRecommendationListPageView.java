/*
 * Describes a page-view log event for the recommendation feed list, built through the nested
 * Builder from a feed ID. The logger reads it through the SchemaModel methods. getMandatory writes
 * fixed domain, category, type and page-name entries plus the feed ID into one reused map on each
 * call. getExtra returns the extras copied from the builder, and getId and getVersion report the
 * schema identity.
 */
package com.telvilia.mobile.domain.recommendation.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * @스키마ID : 1453
 */
public final class HomeRecommendationListPageView implements SchemaModel {

    // Mandatory
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String feedId; // 피드 ID

    // Extra
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * State is copied once at build time, so later setter calls on the same Builder do not change
     * an instance already built.
     */
    private HomeRecommendationListPageView(Builder builder) {
        feedId = builder.feedId;

        extraParams.putAll(builder.extras);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {

        // The same map instance is refilled on every call, so repeated calls overwrite the same
        // five keys instead of growing it.
        mandatoryParams.put("domain", "recommendation");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "recommendation_feed_list");
        // A null feed ID is stored as a null value, which HashMap accepts, so the key is still
        // present.
        mandatoryParams.put("feedId", feedId);

        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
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
        private String feedId;
        private Map<String, Object> extras = new HashMap<>();

        public Builder setFeedId(String feedId) {
            this.feedId = feedId;
            return this;
        }

        public HomeRecommendationListPageView build() {
            return new HomeRecommendationListPageView(this);
        }
    }
}
