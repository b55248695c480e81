/*
 * Models a click on "delete all" for recent keywords on the search results page as a log payload.
 * A Builder carries only a search-home version and extras. build() copies both into a new
 * instance. getMandatory adds the version to five fixed click entries.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryDeleteAllClick implements SchemaModel
{
    /**
     * Reused on every getMandatory call. Its six keys are overwritten in place.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String searchHomeVersion;

    private SrpHistoryDeleteAllClick(final Builder builder)
    {
        searchHomeVersion = Builder.getSearchHomeVersion(builder);

        // Copies the builder's extras at build time, so later putExtra calls on the builder do not
        // affect this instance.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Returns the internal map, not a copy.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * Constant id, paired with version "2" in getVersion.
     */
    @Override
    public String getId()
    {
        return "114";
    }

    @Override
    public Map getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_recent_keyword_delete_all");
        // The version string is passed through unchanged and may be null if it was never set.
        mandatoryParams.put("searchHomeVersion", searchHomeVersion);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    /**
     * Setters return this. Each build() creates a new instance.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String searchHomeVersion;

        public SrpHistoryDeleteAllClick build()
        {
            return new SrpHistoryDeleteAllClick(this);
        }

        public Builder putExtra(final String key, final Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setSearchHomeVersion(final String searchHomeVersion)
        {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }

        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getSearchHomeVersion(final Builder builder)
        {
            return builder.searchHomeVersion;
        }
    }
}
