/*
 * Models an impression that records where the guided-search view appeared on the search results
 * page, as a log payload. A Builder collects a Long position, the query, request and search ids
 * and a Boolean scroll flag. build() copies them into a new instance. getMandatory writes them
 * next to the fixed impression entries.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpGuidedSearchViewPositionImpression implements SchemaModel
{
    /**
     * Reused across getMandatory calls. The ten keys are rewritten in place each time.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Boxed types keep "not set" distinct: position and the scroll flag stay null unless their
     * setters are called.
     */
    private Long guideViewPosition;
    private String query;
    private String guidedSearchRequestId;
    private String searchId;
    private Boolean isScrolled;

    private SrpGuidedSearchViewPositionImpression(final Builder builder)
    {
        guideViewPosition = Builder.getGuideViewPosition(builder);
        query = Builder.getQuery(builder);
        guidedSearchRequestId = Builder.getGuidedSearchRequestId(builder);
        searchId = Builder.getSearchId(builder);
        isScrolled = Builder.getIsScrolled(builder);

        // Copies the builder's extra entries into this instance's own map at build time.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Returns the internal map itself.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * Constant id for this impression. Version "2" is reported by getVersion.
     */
    @Override
    public String getId()
    {
        return "483";
    }

    @Override
    public Map getMandatory()
    {
        // These constant entries mark the record as an "srp" impression. Both logCategory and
        // logType are "impression".
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_guided_search_impression");
        // The Long and Boolean are put as objects. An unset one appears as a null value, not as 0
        // or false.
        mandatoryParams.put("guideViewPosition", guideViewPosition);
        // The query uses the short key "q".
        mandatoryParams.put("q", query);
        mandatoryParams.put("guidedSearchRequestId", guidedSearchRequestId);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("isScrolled", isScrolled);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    /**
     * Setters return this for chaining. Each build() creates a new instance from the current
     * values.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private Long guideViewPosition;
        private String query;
        private String guidedSearchRequestId;
        private String searchId;
        private Boolean isScrolled;

        public SrpGuidedSearchViewPositionImpression build()
        {
            return new SrpGuidedSearchViewPositionImpression(this);
        }

        public Builder setGuideViewPosition(final Long guideViewPosition)
        {
            this.guideViewPosition = guideViewPosition;
            return this;
        }

        public Builder setGuidedSearchRequestId(final String guidedSearchRequestId)
        {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        public Builder setIsScrolled(final Boolean isScrolled)
        {
            this.isScrolled = isScrolled;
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

        /**
         * The outer constructor reads builder state through these static accessors.
         */
        static Long getGuideViewPosition(final Builder builder)
        {
            return builder.guideViewPosition;
        }

        static String getGuidedSearchRequestId(final Builder builder)
        {
            return builder.guidedSearchRequestId;
        }

        static Boolean getIsScrolled(final Builder builder)
        {
            return builder.isScrolled;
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
