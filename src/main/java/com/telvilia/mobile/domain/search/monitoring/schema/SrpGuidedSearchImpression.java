/*
 * Models an impression of the guided-search block on the search results page as a log payload. A
 * Builder collects ids, the query, three Long counters, a category type and a guided query, plus
 * free-form extras. build() copies all of these into a new instance. getMandatory merges them with
 * the fixed impression entries, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpGuidedSearchImpression implements SchemaModel
{
    /**
     * Shared by every getMandatory call on this instance. Repeated calls overwrite the same
     * thirteen keys instead of building a new map.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String searchId;
    private String guidedSearchRequestId;
    private String query;
    /**
     * The counters are boxed Longs, so a setter that was never called leaves null rather than
     * zero.
     */
    private Long guideCount;
    private Long moreVertical;
    private Long moreText;
    private String categoryType;
    private String guidedSearchQuery;

    private SrpGuidedSearchImpression(final Builder builder)
    {
        searchId = Builder.getSearchId(builder);
        guidedSearchRequestId = Builder.getGuidedSearchRequestId(builder);
        query = Builder.getQuery(builder);
        guideCount = Builder.getGuideCount(builder);
        moreVertical = Builder.getMoreVertical(builder);
        moreText = Builder.getMoreText(builder);
        categoryType = Builder.getCategoryType(builder);
        guidedSearchQuery = Builder.getGuidedSearchQuery(builder);

        // The extras are copied into this instance's own map at build time. Later putExtra calls
        // on the same builder do not change an instance that is already built.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * The internal map is returned directly, so any change a caller makes is visible to later
     * getExtra calls.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * The id is a constant for this class. getVersion pairs it with version "4" for this payload
     * shape.
     */
    @Override
    public String getId()
    {
        return "332";
    }

    @Override
    public Map getMandatory()
    {
        // The first five entries are constants: domain and page "srp", and both logCategory and
        // logType "impression". They are the same for every instance.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_guided_search_expose");
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("guidedSearchRequestId", guidedSearchRequestId);
        // The query goes out under "q". The other keys keep the field names.
        mandatoryParams.put("q", query);
        // The Long values are put as objects, so an unset counter appears as a null value under
        // its key, not as 0.
        mandatoryParams.put("guideCount", guideCount);
        mandatoryParams.put("moreVertical", moreVertical);
        mandatoryParams.put("moreText", moreText);
        mandatoryParams.put("categoryType", categoryType);
        mandatoryParams.put("guidedSearchQuery", guidedSearchQuery);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "4";
    }

    /**
     * Setters return this for chaining. The builder can be reused, and each build() snapshots its
     * current state into a new instance.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String searchId;
        private String guidedSearchRequestId;
        private String query;
        private Long guideCount;
        private Long moreVertical;
        private Long moreText;
        private String categoryType;
        private String guidedSearchQuery;

        public SrpGuidedSearchImpression build()
        {
            return new SrpGuidedSearchImpression(this);
        }

        /**
         * An existing key is replaced, as with HashMap.put, so the last value given for a key
         * wins.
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

        public Builder setGuideCount(final Long guideCount)
        {
            this.guideCount = guideCount;
            return this;
        }

        public Builder setGuidedSearchQuery(final String guidedSearchQuery)
        {
            this.guidedSearchQuery = guidedSearchQuery;
            return this;
        }

        public Builder setGuidedSearchRequestId(final String guidedSearchRequestId)
        {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        public Builder setMoreText(final Long moreText)
        {
            this.moreText = moreText;
            return this;
        }

        public Builder setMoreVertical(final Long moreVertical)
        {
            this.moreVertical = moreVertical;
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

        /**
         * The outer constructor reads builder state only through these package-level static
         * accessors.
         */
        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getCategoryType(final Builder builder)
        {
            return builder.categoryType;
        }

        static Long getGuideCount(final Builder builder)
        {
            return builder.guideCount;
        }

        static String getGuidedSearchQuery(final Builder builder)
        {
            return builder.guidedSearchQuery;
        }

        static String getGuidedSearchRequestId(final Builder builder)
        {
            return builder.guidedSearchRequestId;
        }

        static Long getMoreText(final Builder builder)
        {
            return builder.moreText;
        }

        static Long getMoreVertical(final Builder builder)
        {
            return builder.moreVertical;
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
