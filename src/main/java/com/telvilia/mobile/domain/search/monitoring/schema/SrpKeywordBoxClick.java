/*
 * Models a click on a keyword box on the search results page as a log payload. A Builder takes the
 * query, a search id and extras. build() copies them into a new instance. getMandatory writes them
 * next to fixed click entries, including a constant "type" of "keyword".
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpKeywordBoxClick implements SchemaModel
{
    /**
     * Reused across getMandatory calls. The eight keys are overwritten in place.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String query;
    private String searchId;

    private SrpKeywordBoxClick(final Builder builder)
    {
        query = Builder.getQuery(builder);
        searchId = Builder.getSearchId(builder);

        // Copies the builder's extras at build time.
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
     * Constant id for this click. Version "2" comes from getVersion.
     */
    @Override
    public String getId()
    {
        return "134";
    }

    @Override
    public Map getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_keyword_box");
        // The query uses the key "q".
        mandatoryParams.put("q", query);
        // The type entry is constant, so every instance reports "keyword" whatever the builder
        // holds.
        mandatoryParams.put("type", "keyword");
        mandatoryParams.put("searchId", searchId);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    /**
     * Setters return this. Each build() creates a new instance from the current values.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String query;
        private String searchId;

        public SrpKeywordBoxClick build()
        {
            return new SrpKeywordBoxClick(this);
        }

        public Builder putExtra(final String key, final Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setQuery(final String query)
        {
            this.query = query;
            return this;
        }

        public Builder setSearchId(final String searchId)
        {
            this.searchId = searchId;
            return this;
        }

        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getQuery(final Builder builder)
        {
            return builder.query;
        }

        static String getSearchId(final Builder builder)
        {
            return builder.searchId;
        }
    }
}
