/*
 * Models a click on a guided-search item on the search results page as a log payload. A Builder
 * collects eight String values, among them the guided query, its rank, the scroll state, request
 * and search ids, a location and a category type, plus extras. build() copies them into a new
 * instance. getMandatory lays them out next to the fixed click entries.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpGuidedSearchItemClick implements SchemaModel
{
    /**
     * Reused on every getMandatory call. The thirteen keys are overwritten in place and the same
     * map object is returned each time.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String query;
    private String guidedSearchQuery;
    /**
     * Rank and scroll are kept as Strings, unlike the Long counters in the impression payloads, so
     * callers pass already formatted text.
     */
    private String guidedSearchRank;
    private String scroll;
    private String searchId;
    private String guidedSearchRequestId;
    private String location;
    private String categoryType;

    private SrpGuidedSearchItemClick(final Builder builder)
    {
        query = Builder.getQuery(builder);
        guidedSearchQuery = Builder.getGuidedSearchQuery(builder);
        guidedSearchRank = Builder.getGuidedSearchRank(builder);
        scroll = Builder.getScroll(builder);
        searchId = Builder.getSearchId(builder);
        guidedSearchRequestId = Builder.getGuidedSearchRequestId(builder);
        location = Builder.getLocation(builder);
        categoryType = Builder.getCategoryType(builder);

        // HashMap.putAll copies the builder's entries into this instance at build time, so later
        // builder changes do not leak in.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Gives out the internal extras map, not a copy.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * Constant schema id for this click. getVersion reports "3" alongside it.
     */
    @Override
    public String getId()
    {
        return "333";
    }

    @Override
    public Map getMandatory()
    {
        // domain, logCategory, logType, pageName and eventName are fixed here. Only the remaining
        // eight entries depend on builder input.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_srp_guided_search");
        // The query uses the key "q". Every other key matches its field name exactly.
        mandatoryParams.put("q", query);
        mandatoryParams.put("guidedSearchQuery", guidedSearchQuery);
        mandatoryParams.put("guidedSearchRank", guidedSearchRank);
        mandatoryParams.put("scroll", scroll);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("guidedSearchRequestId", guidedSearchRequestId);
        // Any value left unset on the builder is written as null under its key. The key itself is
        // still present.
        mandatoryParams.put("location", location);
        mandatoryParams.put("categoryType", categoryType);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "3";
    }

    /**
     * Setters return this so calls chain. Each build() takes a fresh snapshot, so one builder can
     * produce several instances.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String query;
        private String guidedSearchQuery;
        private String guidedSearchRank;
        private String scroll;
        private String searchId;
        private String guidedSearchRequestId;
        private String location;
        private String categoryType;

        public SrpGuidedSearchItemClick build()
        {
            return new SrpGuidedSearchItemClick(this);
        }

        /**
         * The same key given twice keeps only the later value.
         */
        public Builder putExtra(final String key, final Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setCategoryType(final String categoryType)
        {
            this.categoryType = categoryType;
            return this;
        }

        public Builder setGuidedSearchQuery(final String guidedSearchQuery)
        {
            this.guidedSearchQuery = guidedSearchQuery;
            return this;
        }

        public Builder setGuidedSearchRank(final String guidedSearchRank)
        {
            this.guidedSearchRank = guidedSearchRank;
            return this;
        }

        public Builder setGuidedSearchRequestId(final String guidedSearchRequestId)
        {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        public Builder setLocation(final String location)
        {
            this.location = location;
            return this;
        }

        public Builder setQuery(final String query)
        {
            this.query = query;
            return this;
        }

        public Builder setScroll(final String scroll)
        {
            this.scroll = scroll;
            return this;
        }

        public Builder setSearchId(final String searchId)
        {
            this.searchId = searchId;
            return this;
        }

        /**
         * The outer constructor reads builder state through these static accessors.
         */
        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getCategoryType(final Builder builder)
        {
            return builder.categoryType;
        }

        static String getGuidedSearchQuery(final Builder builder)
        {
            return builder.guidedSearchQuery;
        }

        static String getGuidedSearchRank(final Builder builder)
        {
            return builder.guidedSearchRank;
        }

        static String getGuidedSearchRequestId(final Builder builder)
        {
            return builder.guidedSearchRequestId;
        }

        static String getLocation(final Builder builder)
        {
            return builder.location;
        }

        static String getQuery(final Builder builder)
        {
            return builder.query;
        }

        static String getScroll(final Builder builder)
        {
            return builder.scroll;
        }

        static String getSearchId(final Builder builder)
        {
            return builder.searchId;
        }
    }
}
