/*
 * Models one click on a category box of the search results page as a log payload. Callers set the
 * query, rank and search id and any extra pairs on a Builder, then call build(), which copies that
 * state into a new instance. getMandatory combines five fixed event entries with those three
 * values, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpCategoryBoxClick implements SchemaModel
{
    /**
     * One map per instance is reused by getMandatory. Each call rewrites the same eight keys and
     * returns the same map object.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String query;
    private String rank;
    private String searchId;

    private SrpCategoryBoxClick(final Builder builder)
    {
        query = Builder.getQuery(builder);
        rank = Builder.getRank(builder);
        searchId = Builder.getSearchId(builder);

        // putAll copies the builder's entries when build() runs. putExtra calls made on the
        // builder afterwards do not reach an instance built earlier.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Returns the internal map itself, not a copy, so a caller's changes to it stay in this
     * instance.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    @Override
    public String getId()
    {
        return "135";
    }

    @Override
    public Map getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_category_box");
        // The query is stored under the short key "q". A value never set on the builder arrives as
        // null, and HashMap keeps null values.
        mandatoryParams.put("q", query);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("rank", rank);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    /**
     * Setters return this so calls can be chained. Each build() creates a new instance from the
     * builder's current values.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String query;
        private String rank;
        private String searchId;

        public SrpCategoryBoxClick build()
        {
            return new SrpCategoryBoxClick(this);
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

        public Builder setRank(final String rank)
        {
            this.rank = rank;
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

        static String getRank(final Builder builder)
        {
            return builder.rank;
        }

        static String getSearchId(final Builder builder)
        {
            return builder.searchId;
        }
    }
}
